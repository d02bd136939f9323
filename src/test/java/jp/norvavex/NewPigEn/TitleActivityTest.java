/*
 * Checks the app's start through AppStart. The launcher opens TitleActivity, which shows a plain
 * colour, then after its wait starts NewPigEnActivity and finishes, unless back was pressed first.
 */
package jp.norvavex.NewPigEn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleActivityTest {

	@Test
	public void titleHandsOverToMainScreenAfterTwoSeconds() throws Exception {
		Activity title = AppStart.launch();
		assertTrue(title instanceof TitleActivity);
		ViewGroup content = title.findViewById(android.R.id.content);
		ColorDrawable background = (ColorDrawable) content.getChildAt(0).getBackground();
		assertEquals(title.getColor(R.color.title_placeholder), background.getColor());
		// Nothing is started at once; the hand-over only comes after the wait.
		assertNull(shadowOf(title).peekNextStartedActivity());

		Intent next = AppStart.awaitStartedActivity(title);
		assertEquals(NewPigEnActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(title.isFinishing());
	}

	@Test
	public void backDuringTheWaitKeepsTheMainScreenShut() throws Exception {
		Activity title = AppStart.launch();
		title.onBackPressed();
		// awaitStartedActivity gives null when no activity starts within its five seconds, so back
		// cancels the hand-over.
		assertNull(AppStart.awaitStartedActivity(title));
	}
}

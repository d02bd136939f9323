/*
 * Checks that zzv, built on a created CastRemoteDisplayLocalService, reacts to
 * onRemoteDisplayEnded with status 15. It must log the code under the service's tag and stop that
 * service.
 */
package com.google.android.gms.cast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ZzvTest {

	@Test
	public void endedSessionIsLoggedAndStopsTheService() {
		// create() runs onCreate, which stores the service as the running one that the stop hook
		// reaches.
		CastRemoteDisplayLocalService service =
				Robolectric.buildService(CastRemoteDisplayLocalService.class).create().get();

		new zzv(service).onRemoteDisplayEnded(new Status(15));

		assertTrue(ShadowLog.getLogsForTag("CastRemoteDisplayLocalService").stream()
				.anyMatch(item -> item.msg.equals("Cast screen has ended: 15")));
		assertTrue(shadowOf(service).isStoppedBySelf());
	}
}

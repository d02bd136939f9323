package com.veltanex.View;

import android.content.Context;
import android.view.View;

/**
 * The view an ad shows in. The ads themselves come from the ad server.
 */
public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}
}

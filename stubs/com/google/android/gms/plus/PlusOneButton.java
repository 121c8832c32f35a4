// Stand-in for Google Play services (com.google.android.gms.plus.PlusOneButton): an empty view of a small
// button's fixed size (32 x 20 dp); there is no +1 service.
package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PlusOneButton extends View {
	public PlusOneButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (32 * density), (int) (20 * density));
	}

	public void initialize(String url, int activityRequestCode) {}
}

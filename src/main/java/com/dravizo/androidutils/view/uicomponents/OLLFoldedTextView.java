/*
 * Text block folded to three lines, with a show more line below it that appears only while the
 * text is folded and longer than three lines. Clicking that line unfolds the text for good and
 * reports the action given in setShowMoreText.
 */
package com.dravizo.androidutils.view.uicomponents;

import android.content.*;
import android.util.*;
import android.view.*;
import android.widget.*;

import com.dravizo.androidutils.view.listeners.*;
import com.dravizo.utils.app.controller.service.analytics.*;

public class OLLFoldedTextView extends LinearLayout {

	private static final int FOLDED_LINE_COUNT = 3;
	private final TextView textView, showMoreTextView;

	public OLLFoldedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		addView(textView = new TextView(context));
		addView(showMoreTextView = new TextView(context));
		textView.setMaxLines(FOLDED_LINE_COUNT);
		showMoreTextView.setVisibility(GONE);
	}

	public void setText(String text) { textView.setText(text); }

	public void setShowMoreText(int stringResId, IAnalyticsAppAction action) {
		showMoreTextView.setText(stringResId);
		showMoreTextView.setOnClickListener(new OLLAOnClickListener(action) {

			@Override
			public void onClickImpl(View v, OLLAUIActionListenerCallback callback) {
				// Once unfolded, the max line count no longer equals FOLDED_LINE_COUNT, so
				// onMeasure keeps the link hidden, even after later setText calls.
				textView.setMaxLines(Integer.MAX_VALUE);
				showMoreTextView.setVisibility(GONE);
				callback.onUIActionCompleted();
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// For example, five lines of text while folded shows the link; two lines, or any count
		// after unfolding, hides it.
		int visibility = textView.getMaxLines() == FOLDED_LINE_COUNT && textView.getLineCount() > FOLDED_LINE_COUNT ? VISIBLE : GONE;
		if (showMoreTextView.getVisibility() != visibility) {
			showMoreTextView.setVisibility(visibility);
			// The link's visibility changes this view's height, so the view is measured again;
			// when visibility is unchanged, one pass is enough.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}

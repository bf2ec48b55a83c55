/*
 * Shows alert dialogs built from a small parameter object; each setter returns that object, so
 * options can be chained before showOLLDialog reads them.
 */
package com.dravizo.androidutils;

import android.app.*;
import android.content.*;
import android.view.*;

public class AndroidUtils {

	public static LayoutInflater getLayoutInflaterFromContext(Context context) { return LayoutInflater.from(context); }

	public static void showOLLDialog(OLLDialogParams params) {
		// The positive button always exists and runs the yes action; its text is OK unless it is
		// changed.
		AlertDialog.Builder builder = new AlertDialog.Builder(params.context).setMessage(params.message).setPositiveButton(params.yesOptionText, (dialog, which) -> params.yesActionRunnable.run());
		// A no text of 0, the default, means no negative button; a set one only dismisses the
		// dialog.
		if (params.noOptionText != 0) {
			builder.setNegativeButton(params.noOptionText, null);
		}
		AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(params.canceledOnTouchOutside);
		dialog.show();
	}

	public static class OLLDialogParams {

		/**
		 * Context the dialog is built in, fixed at construction.
		 */
		private final Context context;
		private int message;
		private int yesOptionText = android.R.string.ok;
		private int noOptionText;
		private boolean canceledOnTouchOutside = true;
		/**
		 * Defaults to doing nothing, so a dialog with no action set just closes on yes.
		 */
		private Runnable yesActionRunnable = () -> {};

		public OLLDialogParams(Context context) { this.context = context; }

		public OLLDialogParams setMessage(int message) { this.message = message; return this; }
		public OLLDialogParams setYesOptionText(int yesOptionText) { this.yesOptionText = yesOptionText; return this; }
		public OLLDialogParams setNoOptionText(int noOptionText) { this.noOptionText = noOptionText; return this; }
		public OLLDialogParams setCanceledOnTouchOutside(boolean canceled) { canceledOnTouchOutside = canceled; return this; }
		public OLLDialogParams setYesActionRunnable(Runnable yesActionRunnable) { this.yesActionRunnable = yesActionRunnable; return this; }
	}
}

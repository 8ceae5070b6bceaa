/*
 * Button handler for the dialog shown after a successful edit: it sets RESULT_OK on the edit
 * screen so its caller can tell the save succeeded, then closes it.
 */
package com.rallalor.save.worry.ui.searchcar.dark.quote;

import android.app.Activity;
import android.view.View;

		class CommitSuccessListener implements View.OnClickListener
		{
			final QuoteCommitCallback commitCallback;

			CommitSuccessListener(QuoteCommitCallback commitCallback)
			{
				this.commitCallback = commitCallback;
			}

			@Override public void onClick(View v)
			{
				commitCallback.activity.setResult(Activity.RESULT_OK);
				commitCallback.activity.finish();
			}
		}

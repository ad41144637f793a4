/*
 * Keeps a comment screen's submit control and tip label in step with what is typed in its comment
 * field. Only onTextChanged does any work: it rereads the field and puts the screen in one of
 * three states, which are empty, too long, or acceptable.
 */
package com.ralraren.mdy.module.tg;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ralraren.mdy.R;

final class CommentTextWatcher implements TextWatcher
{
  final CommentActivity commentActivity;

  CommentTextWatcher(CommentActivity commentActivity)
  {
    this.commentActivity = commentActivity;
  }

  @Override
  public final void afterTextChanged(Editable s)
  {
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count)
  {
    // The text is read from the activity's field rather than from s, so each change checks the
    // whole comment again.
    String text = this.commentActivity.commentEdit.getText().toString();
    if (TextUtils.isEmpty(text))
    {
      this.commentActivity.submitLayout.setClickEnabled(false);
      this.commentActivity.tipView.setBackgroundResource(R.drawable.bg_comment_tip_disable);
      this.commentActivity.tipView.setTextColor(this.commentActivity.getResources().getColor(R.color.white_disable));
      this.commentActivity.tipView.setText(R.string.comment_length_least);
      return;
    }
    // Over 140 characters disables submit in the same way as empty text, and only the tip message
    // differs. For example, 141 characters is rejected and exactly 140 is accepted.
    if (text.length() > 140)
    {
      this.commentActivity.submitLayout.setClickEnabled(false);
      this.commentActivity.tipView.setBackgroundResource(R.drawable.bg_comment_tip_disable);
      this.commentActivity.tipView.setTextColor(this.commentActivity.getResources().getColor(R.color.white_disable));
      this.commentActivity.tipView.setText(R.string.comment_over_max_length);
      return;
    }
    // Any non-empty text up to the limit turns submit back on and restores the normal tip look.
    this.commentActivity.submitLayout.setClickEnabled(true);
    this.commentActivity.tipView.setBackgroundResource(R.drawable.bg_comment_tip_enable);
    this.commentActivity.tipView.setTextColor(this.commentActivity.getResources().getColor(R.color.tg_comment_tip_text_enable));
    this.commentActivity.tipView.setText(R.string.comment_string);
  }
}

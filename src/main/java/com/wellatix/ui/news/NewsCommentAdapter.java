/*
 * Renders comment rows whose text collapses to three lines with an expand toggle. Each bind first
 * resets the row, then waits for layout to count lines. If the text runs past three lines, it
 * clamps the view and rewrites the third line with an ellipsis. The toggle switches between
 * expandListener and expandBackListener. View tags carry the state between them: the text view's
 * tag holds the full text, and the toggle's tag holds the text view.
 */
package com.wellatix.ui.news;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import com.wellatix.model.NewsCommentModel;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.base.BaseRecyclerViewHolder;
import jo.android.view.JoTextView;

public class NewsCommentAdapter extends BaseRecyclerViewAdapter<NewsCommentModel> {
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		switch (viewType) {
			case 0:
				return new BaseRecyclerViewHolder(R.layout.news_comment_item, parent) {
					private JoTextView content;
					private TextView expand;

					@Override
					public void onBindData(int position) {
						String text = "非常正确，人家花不到一万就买到了，我们要花好几万元。还是国外便宜啊！也不知道车子有没有代购的哇[捂脸苦笑]想找个靠谱买车，有没有代购非常正确，人家花不到一万就买到了，我们要花好几\n万元。还是国外便宜啊！也不知道车子有没有代购的哇[捂脸苦笑]想找个靠谱买车，有没有代购嘿嘿";
						// Rows are recycled, so lines, label, arrow, listener and visibility are
						// reset before the new text is measured.
						content.setMaxLines(Integer.MAX_VALUE);
						expand.setText("展开");
						expand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.app_arrow_down_blue, 0);
						expand.setOnClickListener(null);
						expand.setVisibility(View.GONE);
						content.setText(text);
						// Line count is known only after layout, hence the post.
						content.post(new Runnable() {
							@Override
							public void run() {
								if (content.getLineCount() > 3) {
									// Saves the full text before handleLine3 overwrites it, so
									// expanding can restore it.
									content.setTag(content.getText());
									expand.setTag(content);
									expand.setVisibility(View.VISIBLE);
									expand.setOnClickListener(expandListener);
									content.setMaxLines(3);
									handleLine3(content);
								}
							}
						});
					}
				};
		}
		return super.onCreateViewHolder(parent, viewType);
	}

	private void handleLineLast(TextView content) {
	}

	private void handleLine3(JoTextView content) {
		CharSequence line3 = content.getLineText(2);
		int width = content.getWidth();
		Paint paint = content.getPaint();
		// Scans prefixes of the third line from longest to shortest. It keeps the first one whose
		// width, plus the label with dots, is under the view width, then joins lines one and two
		// with it and "...  ". If no prefix fits, the text stays as it was.
		for (int i = line3.length() - 1; i >= 0; i--) {
			if (paint.measureText(line3.subSequence(0, i).toString()) + paint.measureText("展开...") < width) {
				content.setText(content.getLineText(0).toString() + content.getLineText(1).toString() + line3.subSequence(0, i)
						.toString() + "...  ");
				break;
			}
		}
	}

	private View.OnClickListener expandListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			JoTextView content = (JoTextView) v.getTag();
			content.setMaxLines(Integer.MAX_VALUE);
			// Restores the full text saved by the bind step.
			CharSequence text = (CharSequence) content.getTag();
			content.setText(text);
			TextView expand = ((TextView) v);
			expand.setText("收起");
			expand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.app_arrow_up_blue, 0);
			expand.setOnClickListener(expandBackListener);

			expand.post(new Runnable() {
				@Override
				public void run() {
					CharSequence text1 = content.getLineText(content.getLineCount() - 1);
					Paint paint = content.getPaint();
					int i = content.getWidth();
					// After layout, if the last line plus the collapse label would be wider than
					// the view, a newline and space are appended. This gives the label its own
					// line.
					if (paint.measureText(text1.toString()) + paint.measureText("收起...") > i) {
						content.setText(String.valueOf(text) + "\n ");
					}
				}
			});
		}
	};
	private View.OnClickListener expandBackListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			TextView expand = (TextView) v;
			expand.setText("展开");
			expand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.app_arrow_down_blue, 0);
			JoTextView content = (JoTextView) v.getTag();
			content.setMaxLines(3);
			// Truncates again from the current line layout. The full text stays in the tag for the
			// next expand.
			handleLine3(content);
			expand.setOnClickListener(expandListener);
		}
	};
}

/*
 * Builds styled text in place by applying spans to the current selection: select() sets start and
 * end, and each of underline(), setColor() and setLink() adds one span over that range. into()
 * sets the listener and the movement method. It may be called before or after setLink, because the
 * span reads the listener only when tapped.
 */
package app.common.base.text;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jaychang.st.OnTextClickListener;
import com.jaychang.st.Range;

/**
 * Text with linked phrases, shown by setting it on a TextView: select() picks a phrase, then
 * underline(), setColor() and setLink() style it. A tap on a linked phrase reaches the listener
 * given to into(), with the phrase, its range and its link.
 */
public class SpannableLinkBuilder extends SpannableStringBuilder {
    private final Context context;
    private OnTextClickListener listener;
    /**
     * -1 means nothing is selected, and span() then adds nothing.
     */
    private int start = -1;
    private int end = -1;

    private SpannableLinkBuilder(Context context, String text) {
        super(text);
        this.context = context;
    }

    public static SpannableLinkBuilder with(Context context, String text) {
        return new SpannableLinkBuilder(context, text);
    }

    /** The view the text is shown in, made to pass taps to the links, and who hears them. */
    public SpannableLinkBuilder into(TextView view, OnTextClickListener listener) {
        this.listener = listener;
        view.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    /** Selects the first occurrence of the phrase; a missing phrase selects nothing. */
    public SpannableLinkBuilder select(String phrase) {
        // Only the first occurrence is found; for example, selecting "Terms" in "Accept Terms"
        // gives start 7 and end 12.
        start = toString().indexOf(phrase);
        end = start < 0 ? -1 : start + phrase.length();
        return this;
    }

    public SpannableLinkBuilder underline() {
        span(new UnderlineSpan());
        return this;
    }

    public SpannableLinkBuilder setColor(int colorRes) {
        span(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)));
        return this;
    }

    public SpannableLinkBuilder setLink(final String link) {
        // The range is fixed at this point, so a later select() does not move this link.
        final Range range = new Range(start, end);
        span(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    // subSequence uses the captured range and hands back the tapped phrase itself.
                    listener.onClicked(subSequence(range.from, range.to), range, link);
                }
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                // The phrase keeps the colour and underline given to it.
            }
        });
        return this;
    }

    private void span(Object what) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        if (start >= 0) {
            setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}

// Stand-in for SimpleText (com.jaychang:simpletext, not served by any registry here): hears a tap on a linked phrase.
package com.jaychang.st;

public interface OnTextClickListener {
    void onClicked(CharSequence text, Range range, Object tag);
}

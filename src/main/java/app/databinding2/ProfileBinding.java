/*
 * Holds typed references to a layout's views: two images, a content LinearLayout, an included
 * toolbar binding, twenty-one numbered CustomTextViews and a separator View. A subclass finds the
 * views and passes them in. The constructor stores each one once and links the toolbar as a child
 * binding so its rebinds run through this one. No data is bound here.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

import app.binding.layout2.ToolbarBinding;

public abstract class ProfileBinding extends ViewDataBinding {

    // views
    public final AppCompatImageView leftImage;
    
    public final AppCompatImageView rightImage;
    
    public final LinearLayout contentLayout;
    
    public final ToolbarBinding layoutToolbar;
    
    /**
     * The numbered text fields carry no role in their names. Which view each one refers to is
     * fixed only by the position at which the subclass passes it to the constructor.
     */
    public final CustomTextView textView1;
    
    public final CustomTextView textView2;
    
    public final CustomTextView textView3;
    
    public final CustomTextView textView4;
    
    public final CustomTextView textView5;
    
    public final CustomTextView textView6;
    
    public final CustomTextView textView7;
    
    public final CustomTextView textView8;
    
    public final CustomTextView textView9;
    
    public final CustomTextView textView10;
    
    public final CustomTextView textView11;
    
    public final CustomTextView textView12;
    
    public final CustomTextView textView13;
    
    public final CustomTextView textView14;
    
    public final CustomTextView textView15;
    
    public final CustomTextView textView16;
    
    public final CustomTextView textView17;
    
    public final CustomTextView textView18;
    
    public final CustomTextView textView19;
    
    public final CustomTextView textView20;
    
    public final CustomTextView textView21;
    
    public final View separatorView;

    /**
     * Twenty-one CustomTextView parameters follow one another, after two AppCompatImageViews, so
     * only position separates them. textViewN must receive the view meant for that same N. A shift
     * by one compiles and silently moves every following text to the wrong view.
     */
    protected ProfileBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView leftImage
        , AppCompatImageView rightImage
        , LinearLayout contentLayout
        , ToolbarBinding layoutToolbar
        , CustomTextView textView1
        , CustomTextView textView2
        , CustomTextView textView3
        , CustomTextView textView4
        , CustomTextView textView5
        , CustomTextView textView6
        , CustomTextView textView7
        , CustomTextView textView8
        , CustomTextView textView9
        , CustomTextView textView10
        , CustomTextView textView11
        , CustomTextView textView12
        , CustomTextView textView13
        , CustomTextView textView14
        , CustomTextView textView15
        , CustomTextView textView16
        , CustomTextView textView17
        , CustomTextView textView18
        , CustomTextView textView19
        , CustomTextView textView20
        , CustomTextView textView21
        , View separatorView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.contentLayout = contentLayout;
        this.layoutToolbar = layoutToolbar;
        // Must follow the assignment above, since it reads the field. Afterwards, the toolbar's
        // rebinds are driven by this binding.
        setContainedBinding(this.layoutToolbar);
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.separatorView = separatorView;
    }
}

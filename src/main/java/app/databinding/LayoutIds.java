package app.databinding;

import com.jalritor.driver.R;

public final class LayoutIds {
    public static final int layout_toolbar = R.layout.layout_toolbar;
}

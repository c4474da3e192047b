package app.databinding;

import com.jalritor.driver.R;

public final class LayoutIds {
    public static final int layout_toolbar = R.layout.layout_toolbar;
    public static final int activity_add_card = R.layout.activity_add_card;
    public static final int activity_add_money = R.layout.activity_add_money;
    public static final int activity_add_money_from_cash_wallet = R.layout.activity_add_money_from_cash_wallet;
    public static final int activity_payment_webview = R.layout.activity_payment_webview;
    public static final int dialog_success_add_money = R.layout.dialog_success_add_money;
    public static final int dialog_success_wallet = R.layout.dialog_success_wallet;
    public static final int layout_text_view_below_toolbar = R.layout.layout_text_view_below_toolbar;
    public static final int row_cards = R.layout.row_cards;
    public static final int row_item_payment_methods = R.layout.row_item_payment_methods;
    public static final int activity_change_language = R.layout.activity_change_language;
    public static final int activity_new_request = R.layout.activity_new_request;
}

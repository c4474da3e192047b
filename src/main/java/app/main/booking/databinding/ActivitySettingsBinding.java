/*
 * Holds typed references to the views of the settings screen, so screen code can reach each row
 * without looking views up by id. The subclass that inflates the layout passes every view to the
 * constructor once. The fields are final and never change for the life of the binding. The
 * included toolbar keeps its own binding, nested inside this one.
 */
package app.main.booking.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;
import app.binding.layout2.ToolbarBinding;
import com.telteren.core.widget.CustomTextView;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
    /**
     * This is the binding of the included toolbar layout, not a plain view; its own views are
     * reached through it.
     */
    public final ToolbarBinding includeToolbar;
    public final LinearLayout llSwitchVehicleType;
    public final RelativeLayout relLanguage;
    public final CustomTextView tvAboutUs;
    public final CustomTextView tvBankAccount;
    public final CustomTextView tvChangePassword;
    public final CustomTextView tvContactUs;
    public final CustomTextView tvDocuments;
    public final CustomTextView tvEmergencyContacts;
    public final CustomTextView tvFAQ;
    public final CustomTextView tvLanguage;
    public final CustomTextView tvMyProfile;
    public final CustomTextView tvPrivacyPolicy;
    public final CustomTextView tvTerms;

    /**
     * Parameters come in the same order as the fields. bindingComponent, root and localFieldCount
     * go straight to ViewDataBinding, which keeps the root view and the number of observed fields.
     */
    protected ActivitySettingsBinding(Object bindingComponent, View root, int localFieldCount
            , ToolbarBinding includeToolbar
            , LinearLayout llSwitchVehicleType
            , RelativeLayout relLanguage
            , CustomTextView tvAboutUs
            , CustomTextView tvBankAccount
            , CustomTextView tvChangePassword
            , CustomTextView tvContactUs
            , CustomTextView tvDocuments
            , CustomTextView tvEmergencyContacts
            , CustomTextView tvFAQ
            , CustomTextView tvLanguage
            , CustomTextView tvMyProfile
            , CustomTextView tvPrivacyPolicy
            , CustomTextView tvTerms) {
        super(bindingComponent, root, localFieldCount);
        this.includeToolbar = includeToolbar;
        // Registers the toolbar binding as contained in this one, so its pending bindings run with
        // the parent's. It must follow the assignment because it reads the field.
        setContainedBinding(this.includeToolbar);
        this.llSwitchVehicleType = llSwitchVehicleType;
        this.relLanguage = relLanguage;
        this.tvAboutUs = tvAboutUs;
        this.tvBankAccount = tvBankAccount;
        this.tvChangePassword = tvChangePassword;
        this.tvContactUs = tvContactUs;
        this.tvDocuments = tvDocuments;
        this.tvEmergencyContacts = tvEmergencyContacts;
        this.tvFAQ = tvFAQ;
        this.tvLanguage = tvLanguage;
        this.tvMyProfile = tvMyProfile;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvTerms = tvTerms;
    }
}

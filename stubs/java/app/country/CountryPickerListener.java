// Stand-in for the country picker library's CountryPickerListener (not served; the code names the
// library's Country as app.country.model.Country): the country tapped in CountryPicker.
package app.country;

public interface CountryPickerListener {
    void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID);
}

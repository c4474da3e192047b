// Stand-in for the country picker library's Country model (not served): ISO code, dial code and flag of every country.
package app.country.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * A country: ISO code, international dial code ("+91") and flag. COUNTRIES lists every country
 * once; where countries share a dial code, the main one comes first.
 */
public class Country {
    // ISO code followed by the dial code digits, space separated.
    private static final String DIAL_CODES = "AF93 AL355 DZ213 AS1684 AD376 AO244 AI1264 AG1268 AR54 AM374 AW297 AU61 AT43 AZ994 "
            + "BS1242 BH973 BD880 BB1246 BY375 BE32 BZ501 BJ229 BM1441 BT975 BO591 BA387 BW267 BR55 "
            + "IO246 VG1284 BN673 BG359 BF226 BI257 KH855 CM237 CV238 KY1345 CF236 TD235 CL56 CN86 "
            + "CO57 KM269 CG242 CD243 CK682 CR506 CI225 HR385 CU53 CW599 CY357 CZ420 DK45 DJ253 DM1767 "
            + "DO1809 EC593 EG20 SV503 GQ240 ER291 EE372 SZ268 ET251 FK500 FO298 FJ679 FI358 FR33 "
            + "GF594 PF689 GA241 GM220 GE995 DE49 GH233 GI350 GR30 GL299 GD1473 GP590 GU1671 GT502 "
            + "GN224 GW245 GY592 HT509 HN504 HK852 HU36 IS354 IN91 ID62 IR98 IQ964 IE353 IL972 IT39 "
            + "JM1876 JP81 JO962 KE254 KI686 XK383 KW965 KG996 LA856 LV371 LB961 LS266 LR231 LY218 "
            + "LI423 LT370 LU352 MO853 MG261 MW265 MY60 MV960 ML223 MT356 MH692 MQ596 MR222 MU230 MX52 "
            + "FM691 MD373 MC377 MN976 ME382 MS1664 MA212 MZ258 MM95 NA264 NR674 NP977 NL31 NC687 NZ64 "
            + "NI505 NE227 NG234 NU683 NF672 KP850 MK389 MP1670 NO47 OM968 PK92 PW680 PS970 PA507 "
            + "PG675 PY595 PE51 PH63 PL48 PT351 PR1787 QA974 RE262 RO40 RU7 RW250 SH290 KN1869 LC1758 "
            + "PM508 VC1784 WS685 SM378 ST239 SA966 SN221 RS381 SC248 SL232 SG65 SX1721 SK421 SI386 "
            + "SB677 SO252 ZA27 KR82 SS211 ES34 LK94 SD249 SR597 SE46 CH41 SY963 TW886 TJ992 TZ255 "
            + "TH66 TL670 TG228 TK690 TO676 TT1868 TN216 TR90 TM993 TC1649 TV688 VI1340 UG256 UA380 "
            + "AE971 GB44 US1 UY598 UZ998 VU678 VA379 VE58 VN84 WF681 YE967 ZM260 ZW263 AX358 AQ672 "
            + "BQ599 CA1 CX61 CC61 GG44 IM44 JE44 KZ7 YT262 PN64 BL590 MF590 GS500 SJ47 EH212 ";

    public static final Country[] COUNTRIES;

    static {
        String[] entries = DIAL_CODES.trim().split(" ");
        COUNTRIES = new Country[entries.length];
        for (int i = 0; i < entries.length; i++) {
            COUNTRIES[i] = new Country(entries[i].substring(0, 2), "+" + entries[i].substring(2));
        }
    }

    private final String code;
    private final String dialCode;

    private Country(String code, String dialCode) {
        this.code = code;
        this.dialCode = dialCode;
    }

    public static List<Country> getAllCountries() {
        return new ArrayList<>(Arrays.asList(COUNTRIES));
    }

    /** The country with this ISO code (any case), or null. */
    public static Country getCountryByISO(String isoCode) {
        for (Country country : COUNTRIES) {
            if (country.code.equalsIgnoreCase(isoCode)) {
                return country;
            }
        }
        return null;
    }

    /** ISO 3166 code, e.g. "IN". */
    public String getCode() {
        return code;
    }

    public String getDialCode() {
        return dialCode;
    }

    /**
     * The drawable "flag_<iso>" (e.g. flag_in) when the app has one, else 0 (no image).
     */
    public int getFlag() {
        try {
            return app.R.drawable.class.getField("flag_" + code.toLowerCase(Locale.ROOT)).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }
}

/*
 * Holds one order's JSON as a tree of Gson-mapped objects: top-level order fields plus nested
 * customer, vendor, delivery partner, delivery location, fare, item and status-log records. Gson
 * fills each field by reflection, matching the JSON key given in its @SerializedName, so the wire
 * format is fixed by those keys, not by the Java names. No method computes, validates or
 * cross-checks anything. Every scalar value, including amounts, distances, counts and times, is
 * kept as the raw String the JSON carried, so callers must parse it before doing arithmetic.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderDetailsModel {
    @SerializedName("booking_type")
    @Expose
    private String bookingType;
    @SerializedName("company_id")
    @Expose
    private String companyId;
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * Holds only the latest status for each side as a bare String. The full histories arrive
     * separately in orderDeliveryStatusLogs and orderVendorStatusLogs, and nothing in this class
     * keeps the current value in step with the last log entry.
     */
    @SerializedName("current_delivery_status")
    @Expose
    private String currentDeliveryStatus;
    @SerializedName("current_vendor_status")
    @Expose
    private String currentVendorStatus;
    @SerializedName("customer_details")
    @Expose
    private CustomerDetails customerDetails;
    @SerializedName("customer_notes")
    @Expose
    private String customerNotes;
    /**
     * The object under this key uses delivery_-prefixed keys inside it, which DeliveryLocation
     * maps back to plain Java names.
     */
    @SerializedName("delivery_location_details")
    @Expose
    private DeliveryLocation deliveryLocationDetails;
    @SerializedName("delivery_partner_details")
    @Expose
    private DeliveryPartnerDetails deliveryPartnerDetails;
    /**
     * The itemised fare lives here, while final_fare and vendor_fare below are separate top-level
     * keys. FareDetails has its own final_amount and vendor_fare. This class neither derives one
     * from the other nor checks that they match, so a screen may show different numbers depending
     * on which getter it reads.
     */
    @SerializedName("fare_details")
    @Expose
    private FareDetails fareDetails;
    @SerializedName("final_fare")
    @Expose
    private String finalFare;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("order_number")
    @Expose
    private String orderNumber;
    @SerializedName("other_details")
    @Expose
    private OtherDetails otherDetails;
    /**
     * Stored as a String rather than a boolean. Gson's String adapter turns a JSON boolean or
     * number at this key into its text form, so a caller comparing against one literal spelling
     * will miss any other form the source sends.
     */
    @SerializedName("payment_done")
    @Expose
    private String paymentDone;
    @SerializedName("payment_mode")
    @Expose
    private String paymentMode;
    @SerializedName("request_time")
    @Expose
    private String requestTime;
    @SerializedName("service_type")
    @Expose
    private String serviceType;
    /**
     * A count kept as text and not derived from orderItems.size(). For example,
     * Integer.parseInt("3") gives 3, while an empty or non-numeric value throws
     * NumberFormatException and null throws as well.
     */
    @SerializedName("total_items")
    @Expose
    private String totalItems;
    @SerializedName("vendor_details")
    @Expose
    private VendorDetails vendorDetails;
    @SerializedName("vendor_fare")
    @Expose
    private String vendorFare;


    /**
     * Initialised to null, not to an empty list. A missing "order_items" key leaves it null, while
     * "order_items": [] gives an empty list, so code that iterates it must handle both cases.
     */
    @SerializedName("order_items")
    @Expose
    private List<OrderItem> orderItems = null;
    /**
     * Entries keep the order of the JSON array as read. Nothing here sorts by the updated-date
     * field, so code that wants the newest entry can rely on position only if the source
     * guarantees that order.
     */
    @SerializedName("order_delivery_status_logs")
    @Expose
    private List<OrderDeliveryStatusLog> orderDeliveryStatusLogs = null;
    @SerializedName("order_vendor_status_logs")
    @Expose
    private List<OrderVendorStatusLog> orderVendorStatusLogs = null;

    /**
     * With an explicit no-argument constructor, Gson can build the root through normal
     * construction, so the field initialisers above run before the JSON values are assigned.
     */
    public OrderDetailsModel() {
    }

    public String getBookingType() {
        return bookingType;
    }

    /**
     * Like every setter in this file, it only replaces the field. It does no validation or
     * trimming and updates no related field, so a caller who changes one value must also update
     * any figure that depends on it.
     */
    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrentDeliveryStatus() {
        return currentDeliveryStatus;
    }

    public void setCurrentDeliveryStatus(String currentDeliveryStatus) {
        this.currentDeliveryStatus = currentDeliveryStatus;
    }

    public String getCurrentVendorStatus() {
        return currentVendorStatus;
    }

    public void setCurrentVendorStatus(String currentVendorStatus) {
        this.currentVendorStatus = currentVendorStatus;
    }

    /**
     * No setter exists for customerDetails, deliveryLocationDetails or orderItems. Gson's
     * reflective field access during deserialisation is the only way they get written.
     */
    public CustomerDetails getCustomerDetails() {
        return customerDetails;
    }

    public String getCustomerNotes() {
        return customerNotes;
    }

    public void setCustomerNotes(String customerNotes) {
        this.customerNotes = customerNotes;
    }

    public DeliveryLocation getDeliveryLocationDetails() {
        return deliveryLocationDetails;
    }

    public DeliveryPartnerDetails getDeliveryPartnerDetails() {
        return deliveryPartnerDetails;
    }

    public void setDeliveryPartnerDetails(DeliveryPartnerDetails deliveryPartnerDetails) {
        this.deliveryPartnerDetails = deliveryPartnerDetails;
    }

    public FareDetails getFareDetails() {
        return fareDetails;
    }

    public void setFareDetails(FareDetails fareDetails) {
        this.fareDetails = fareDetails;
    }

    public String getFinalFare() {
        return finalFare;
    }

    public void setFinalFare(String finalFare) {
        this.finalFare = finalFare;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public OtherDetails getOtherDetails() {
        return otherDetails;
    }

    public void setOtherDetails(OtherDetails otherDetails) {
        this.otherDetails = otherDetails;
    }

    public String getPaymentDone() {
        return paymentDone;
    }

    public void setPaymentDone(String paymentDone) {
        this.paymentDone = paymentDone;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(String totalItems) {
        this.totalItems = totalItems;
    }

    public VendorDetails getVendorDetails() {
        return vendorDetails;
    }

    public void setVendorDetails(VendorDetails vendorDetails) {
        this.vendorDetails = vendorDetails;
    }

    public String getVendorFare() {
        return vendorFare;
    }

    public void setVendorFare(String vendorFare) {
        this.vendorFare = vendorFare;
    }

    /**
     * Returns the stored list reference, not a copy, so adding, removing or reordering through it
     * changes this model's items. Because no setter exists, editing through this reference is the
     * only way Java code changes the items after parsing.
     */
    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    public List<OrderDeliveryStatusLog> getOrderDeliveryStatusLogs() {
        return orderDeliveryStatusLogs;
    }

    public void setOrderDeliveryStatusLogs(List<OrderDeliveryStatusLog> orderDeliveryStatusLogs) {
        this.orderDeliveryStatusLogs = orderDeliveryStatusLogs;
    }

    public List<OrderVendorStatusLog> getOrderVendorStatusLogs() {
        return orderVendorStatusLogs;
    }

    public void setOrderVendorStatusLogs(List<OrderVendorStatusLog> orderVendorStatusLogs) {
        this.orderVendorStatusLogs = orderVendorStatusLogs;
    }


    /**
     * Holds the two charge components keyed total_km_price and total_time_charge, reached through
     * FareDetails.getDeliveryChargeDetail(). Like every nested model in this file, it is a
     * non-static inner class. Each instance therefore carries a hidden reference to an enclosing
     * OrderDetailsModel, and code outside can only create one as outer.new DeliveryChargeDetail().
     * Nothing here adds the two components or compares their sum with FareDetails.deliveryCharge.
     */
    public class DeliveryChargeDetail {

        @SerializedName("total_km_price")
        @Expose
        private String totalKmPrice;
        @SerializedName("total_time_charge")
        @Expose
        private String totalTimeCharge;

        public String getTotalKmPrice() {
            return totalKmPrice;
        }

        public void setTotalKmPrice(String totalKmPrice) {
            this.totalKmPrice = totalKmPrice;
        }

        public String getTotalTimeCharge() {
            return totalTimeCharge;
        }

        public void setTotalTimeCharge(String totalTimeCharge) {
            this.totalTimeCharge = totalTimeCharge;
        }

    }

    /**
     * Keeps amount, type and value as three separate Strings. No method applies value and type to
     * produce the amount, so the stored amount is whatever the JSON supplied, even if it disagrees
     * with the other two. Reached through FareDetails, next to the flat
     * vendor_subscription_charges total, which is also not derived from it.
     */
    public class VendorSubscriptionChargeDetail {

        @SerializedName("subscription_charge_amount")
        @Expose
        private String subscriptionChargeAmount;
        @SerializedName("subscription_charge_type")
        @Expose
        private String subscriptionChargeType;
        @SerializedName("subscription_charge_value")
        @Expose
        private String subscriptionChargeValue;
        @SerializedName("subscription_id")
        @Expose
        private String subscriptionId;

        public String getSubscriptionChargeAmount() {
            return subscriptionChargeAmount;
        }

        public void setSubscriptionChargeAmount(String subscriptionChargeAmount) {
            this.subscriptionChargeAmount = subscriptionChargeAmount;
        }

        public String getSubscriptionChargeType() {
            return subscriptionChargeType;
        }

        public void setSubscriptionChargeType(String subscriptionChargeType) {
            this.subscriptionChargeType = subscriptionChargeType;
        }

        public String getSubscriptionChargeValue() {
            return subscriptionChargeValue;
        }

        public void setSubscriptionChargeValue(String subscriptionChargeValue) {
            this.subscriptionChargeValue = subscriptionChargeValue;
        }

        public String getSubscriptionId() {
            return subscriptionId;
        }

        public void setSubscriptionId(String subscriptionId) {
            this.subscriptionId = subscriptionId;
        }

    }

    /**
     * Vendor record with getters only, so once Gson has filled it, the Java API cannot change it.
     * Its location is a Location, the same type DeliveryPartnerDetails uses, whereas
     * CustomerDetails uses Location_. Code that handles vendor and partner positions can therefore
     * share one method, but cannot pass a customer location to it.
     */
    public class VendorDetails {

        @SerializedName("company_id")
        @Expose
        private String companyId;
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("location")
        @Expose
        private Location location;
        /**
         * Rating kept as text; for example, Double.parseDouble("4.5") gives 4.5, while an empty
         * value throws NumberFormatException.
         */
        @SerializedName("ratings")
        @Expose
        private String ratings;
        @SerializedName("service_type")
        @Expose
        private String serviceType;
        /**
         * A single String, not a list. Any separator inside it is left as-is and never split into
         * parts here.
         */
        @SerializedName("services")
        @Expose
        private String services;
        @SerializedName("title")
        @Expose
        private String title;

        public String getCompanyId() {
            return companyId;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public Location getLocation() {
            return location;
        }

        public String getRatings() {
            return ratings;
        }

        public String getServiceType() {
            return serviceType;
        }

        public String getServices() {
            return services;
        }

        public String getTitle() {
            return title;
        }

    }

    /**
     * Quantity and unit stored as two Strings. OrderItem also has its own "quantity" key, and the
     * two fields are read from different levels of the item JSON, so they can differ.
     */
    public class Variant {

        @SerializedName("quantity")
        @Expose
        private String quantity;
        @SerializedName("unit")
        @Expose
        private String unit;

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

    }

    /**
     * One element of FareDetails.taxDetail. tax_value and tax_value_type are stored beside
     * tax_amount with no computation, so changing value or type through the setters leaves
     * taxAmount unchanged, and so does FareDetails.totalTax.
     */
    public class TaxDetail {

        @SerializedName("tax_amount")
        @Expose
        private String taxAmount;
        @SerializedName("tax_id")
        @Expose
        private String taxId;
        @SerializedName("tax_value")
        @Expose
        private String taxValue;
        @SerializedName("tax_value_type")
        @Expose
        private String taxValueType;

        public String getTaxAmount() {
            return taxAmount;
        }

        public void setTaxAmount(String taxAmount) {
            this.taxAmount = taxAmount;
        }

        public String getTaxId() {
            return taxId;
        }

        public void setTaxId(String taxId) {
            this.taxId = taxId;
        }

        public String getTaxValue() {
            return taxValue;
        }

        public void setTaxValue(String taxValue) {
            this.taxValue = taxValue;
        }

        public String getTaxValueType() {
            return taxValueType;
        }

        public void setTaxValueType(String taxValueType) {
            this.taxValueType = taxValueType;
        }


    }

    /**
     * Timing and distance figures for the order, each kept as a String. They share one object, so
     * when "other_details" is missing, getOtherDetails() returns null and none of them can be
     * reached. Durations and distances need parsing before arithmetic, and times need parsing
     * before comparison.
     */
    public class OtherDetails {

        @SerializedName("delivered_time")
        @Expose
        private String deliveredTime;
        @SerializedName("delivery_duration")
        @Expose
        private String deliveryDuration;
        /**
         * Distance as text. For example, Double.parseDouble("4.5") gives 4.5, while null throws
         * NullPointerException and an empty string throws NumberFormatException, so check for both
         * before parsing.
         */
        @SerializedName("drop_km")
        @Expose
        private String dropKm;
        @SerializedName("partner_assignment_time")
        @Expose
        private String partnerAssignmentTime;
        @SerializedName("pickup_duration")
        @Expose
        private String pickupDuration;
        @SerializedName("pickup_km")
        @Expose
        private String pickupKm;
        @SerializedName("pickup_time")
        @Expose
        private String pickupTime;
        @SerializedName("request_time")
        @Expose
        private String requestTime;
        @SerializedName("restaurant_acceptance_time")
        @Expose
        private String restaurantAcceptanceTime;
        /**
         * Stored independently of pickupDuration and deliveryDuration. Nothing here adds those two
         * or checks that they match this total, so a pickup of "10" and a delivery of "25" may
         * come with any total the source sent.
         */
        @SerializedName("total_duration")
        @Expose
        private String totalDuration;

        public String getDeliveredTime() {
            return deliveredTime;
        }

        public void setDeliveredTime(String deliveredTime) {
            this.deliveredTime = deliveredTime;
        }

        public String getDeliveryDuration() {
            return deliveryDuration;
        }

        public void setDeliveryDuration(String deliveryDuration) {
            this.deliveryDuration = deliveryDuration;
        }

        public String getDropKm() {
            return dropKm;
        }

        public void setDropKm(String dropKm) {
            this.dropKm = dropKm;
        }

        public String getPartnerAssignmentTime() {
            return partnerAssignmentTime;
        }

        public void setPartnerAssignmentTime(String partnerAssignmentTime) {
            this.partnerAssignmentTime = partnerAssignmentTime;
        }

        public String getPickupDuration() {
            return pickupDuration;
        }

        public void setPickupDuration(String pickupDuration) {
            this.pickupDuration = pickupDuration;
        }

        public String getPickupKm() {
            return pickupKm;
        }

        public void setPickupKm(String pickupKm) {
            this.pickupKm = pickupKm;
        }

        public String getPickupTime() {
            return pickupTime;
        }

        public void setPickupTime(String pickupTime) {
            this.pickupTime = pickupTime;
        }

        public String getRequestTime() {
            return requestTime;
        }

        public void setRequestTime(String requestTime) {
            this.requestTime = requestTime;
        }

        public String getRestaurantAcceptanceTime() {
            return restaurantAcceptanceTime;
        }

        public void setRestaurantAcceptanceTime(String restaurantAcceptanceTime) {
            this.restaurantAcceptanceTime = restaurantAcceptanceTime;
        }

        public String getTotalDuration() {
            return totalDuration;
        }

        public void setTotalDuration(String totalDuration) {
            this.totalDuration = totalDuration;
        }

    }

    /**
     * Getters only; one element of FareDetails.otherChargesDetail. It has the same amount, id,
     * value and value-type shape as TaxDetail, but unlike TaxDetail it cannot be edited after Gson
     * fills it. Its amounts are not summed into FareDetails.otherCharges by any method here.
     */
    public class OtherChargesDetail {

        @SerializedName("charge_amount")
        @Expose
        private String chargeAmount;
        @SerializedName("charge_id")
        @Expose
        private String chargeId;
        @SerializedName("charge_value")
        @Expose
        private String chargeValue;
        @SerializedName("charge_value_type")
        @Expose
        private String chargeValueType;

        public String getChargeAmount() {
            return chargeAmount;
        }

        public String getChargeId() {
            return chargeId;
        }

        public String getChargeValue() {
            return chargeValue;
        }

        public String getChargeValueType() {
            return chargeValueType;
        }

    }

    /**
     * One entry in the vendor-side status history, with status, id, title and updated date, all as
     * Strings. It has the same shape as OrderDeliveryStatusLog but reads different keys. One class
     * therefore cannot stand in for the other, and a list of one type cannot be parsed from the
     * other's JSON.
     */
    public class OrderVendorStatusLog {

        @SerializedName("order_vendor_status")
        @Expose
        private String orderVendorStatus;
        @SerializedName("order_vendor_status_id")
        @Expose
        private String orderVendorStatusId;
        @SerializedName("order_vendor_status_title")
        @Expose
        private String orderVendorStatusTitle;
        /**
         * The date is kept as unparsed text. Comparing two entries as Strings orders them
         * correctly only if the source's date format sorts lexically.
         */
        @SerializedName("order_vendor_status_updated_date")
        @Expose
        private String orderVendorStatusUpdatedDate;

        public String getOrderVendorStatus() {
            return orderVendorStatus;
        }

        public String getOrderVendorStatusId() {
            return orderVendorStatusId;
        }

        public String getOrderVendorStatusTitle() {
            return orderVendorStatusTitle;
        }

        public String getOrderVendorStatusUpdatedDate() {
            return orderVendorStatusUpdatedDate;
        }
    }

    /**
     * One line of the order, with getters only. price, quantity and total_price are independent
     * Strings, and nothing here checks that total_price equals price times quantity or includes
     * option prices. For example, price "100", quantity "2" and total_price "250" are stored
     * exactly as given.
     */
    public class OrderItem {

        @SerializedName("category_id")
        @Expose
        private String categoryId;
        @SerializedName("category_title")
        @Expose
        private String categoryTitle;
        @SerializedName("description")
        @Expose
        private String description;
        /**
         * The Java field is named id but is read from product_id, so getId() returns the
         * product_id value. Renaming the field would not change what Gson reads, but changing this
         * key would.
         */
        @SerializedName("product_id")
        @Expose
        private String id;
        @SerializedName("price")
        @Expose
        private String price;
        @SerializedName("product_details")
        @Expose
        private ProductDetails productDetails;
        @SerializedName("quantity")
        @Expose
        private String quantity;
        @SerializedName("sub_category_id")
        @Expose
        private String subCategoryId;
        @SerializedName("sub_category_title")
        @Expose
        private String subCategoryTitle;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("total_price")
        @Expose
        private String totalPrice;
        /**
         * Null when the item JSON has no "variant" object, so check it before calling getQuantity
         * or getUnit on the result.
         */
        @SerializedName("variant")
        @Expose
        private Variant variant;
        /**
         * Null when "options" is absent and empty when the JSON array is empty. getOptions()
         * returns this same list reference.
         */
        @SerializedName("options")
        @Expose
        private List<Option> options = null;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryTitle() {
            return categoryTitle;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public List<Option> getOptions() {
            return options;
        }

        public String getPrice() {
            return price;
        }

        public ProductDetails getProductDetails() {
            return productDetails;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getSubCategoryId() {
            return subCategoryId;
        }

        public String getSubCategoryTitle() {
            return subCategoryTitle;
        }

        public String getTitle() {
            return title;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public Variant getVariant() {
            return variant;
        }

        /**
         * Name and image for the item's product, with getters only. As an inner class of
         * OrderItem, each instance is tied to an OrderItem, which in turn is tied to an
         * OrderDetailsModel. Creating one outside Gson therefore needs both enclosing instances.
         */
        public class ProductDetails implements Serializable {

            @SerializedName("image")
            @Expose
            private String image;
            @SerializedName("name")
            @Expose
            private String name;

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

        }

    }

    /**
     * One entry in the delivery-side status history, the counterpart of OrderVendorStatusLog under
     * order_delivery_status_* keys. Its updated date is unparsed text, so the same
     * lexical-ordering caveat applies when comparing entries.
     */
    public class OrderDeliveryStatusLog {

        @SerializedName("order_delivery_status")
        @Expose
        private String orderDeliveryStatus;
        @SerializedName("order_delivery_status_id")
        @Expose
        private String orderDeliveryStatusId;
        @SerializedName("order_delivery_status_title")
        @Expose
        private String orderDeliveryStatusTitle;
        @SerializedName("order_delivery_status_updated_date")
        @Expose
        private String orderDeliveryStatusUpdatedDate;

        public String getOrderDeliveryStatus() {
            return orderDeliveryStatus;
        }

        public String getOrderDeliveryStatusId() {
            return orderDeliveryStatusId;
        }

        public String getOrderDeliveryStatusTitle() {
            return orderDeliveryStatusTitle;
        }

        public String getOrderDeliveryStatusUpdatedDate() {
            return orderDeliveryStatusUpdatedDate;
        }

    }

    /**
     * One add-on entry in OrderItem.options. option_price is text, so summing options needs
     * parsing first; for example, "10" and "15.5" parse and add to 25.5, and an empty price throws
     * NumberFormatException.
     */
    public class Option {

        @SerializedName("option_id")
        @Expose
        private String optionId;
        @SerializedName("option_price")
        @Expose
        private String optionPrice;
        @SerializedName("option_title")
        @Expose
        private String optionTitle;

        public String getOptionId() {
            return optionId;
        }

        public void setOptionId(String optionId) {
            this.optionId = optionId;
        }

        public String getOptionPrice() {
            return optionPrice;
        }

        public void setOptionPrice(String optionPrice) {
            this.optionPrice = optionPrice;
        }

        public String getOptionTitle() {
            return optionTitle;
        }

        public void setOptionTitle(String optionTitle) {
            this.optionTitle = optionTitle;
        }

    }

    /**
     * Has the same four keys and accessors as Location below, but is a separate type. In this
     * file, only CustomerDetails uses it. A Location_ cannot be passed where a Location is
     * expected, so code that treats customer and vendor addresses alike has to copy the fields
     * across one by one.
     */
    public class Location_ {

        @SerializedName("address")
        @Expose
        private String address;
        /**
         * Coordinates are kept as text, so they must be turned into numbers with
         * Double.parseDouble before map use. An empty value throws NumberFormatException and null
         * throws NullPointerException.
         */
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("longitude")
        @Expose
        private String longitude;
        @SerializedName("title")
        @Expose
        private String title;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }


    /**
     * Address and coordinates as four Strings, used by VendorDetails and DeliveryPartnerDetails.
     * Because it has setters, a caller holding the returned object can move a vendor's or
     * partner's stored position in place.
     */
    public class Location {

        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("longitude")
        @Expose
        private String longitude;
        @SerializedName("title")
        @Expose
        private String title;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

    /**
     * Fare breakdown for the order. It holds flat String totals (delivery charge, partner fee,
     * other charges, tax, discount, total and final amount) beside detail objects and lists that
     * itemise them. No method sums the lists into the totals or checks them; for example,
     * taxDetail amounts "5" and "3" with total_tax "9" are kept as they are. Getters come first
     * and setters after, and every field has both.
     */
    public class FareDetails {

        /**
         * Read from the fare object, separately from the top-level currency key, so the two can
         * differ or either can be missing.
         */
        @SerializedName("currency")
        @Expose
        private String currency;
        @SerializedName("delivery_charge")
        @Expose
        private String deliveryCharge;
        @SerializedName("delivery_charge_detail")
        @Expose
        private DeliveryChargeDetail deliveryChargeDetail;
        @SerializedName("delivery_charge_plan_detail")
        @Expose
        private DeliveryChargePlanDetail deliveryChargePlanDetail;
        @SerializedName("delivery_partner_fee")
        @Expose
        private String deliveryPartnerFee;
        @SerializedName("delivery_partner_plan_detail")
        @Expose
        private DeliveryPartnerPlanDetail deliveryPartnerPlanDetail;
        @SerializedName("final_amount")
        @Expose
        private String finalAmount;
        @SerializedName("other_charges")
        @Expose
        private String otherCharges;
        @SerializedName("total_amount")
        @Expose
        private String totalAmount;
        @SerializedName("total_discount")
        @Expose
        private String totalDiscount;
        @SerializedName("total_tax")
        @Expose
        private String totalTax;
        @SerializedName("vendor_fare")
        @Expose
        private String vendorFare;
        @SerializedName("vendor_subscription_charge_detail")
        @Expose
        private VendorSubscriptionChargeDetail vendorSubscriptionChargeDetail;
        @SerializedName("vendor_subscription_charges")
        @Expose
        private String vendorSubscriptionCharges;
        /**
         * All three lists start as null. Each becomes an empty list only when its JSON array is
         * present and empty, so a missing "discount_detail" and an empty one look different to
         * callers.
         */
        @SerializedName("discount_detail")
        @Expose
        private List<DiscountDetail> discountDetail = null;
        @SerializedName("tax_detail")
        @Expose
        private List<TaxDetail> taxDetail = null;
        @SerializedName("other_charges_detail")
        @Expose
        private List<OtherChargesDetail> otherChargesDetail = null;

        public String getCurrency() {
            return currency;
        }

        public String getDeliveryCharge() {
            return deliveryCharge;
        }

        public DeliveryChargeDetail getDeliveryChargeDetail() {
            return deliveryChargeDetail;
        }

        public DeliveryChargePlanDetail getDeliveryChargePlanDetail() {
            return deliveryChargePlanDetail;
        }

        public String getDeliveryPartnerFee() {
            return deliveryPartnerFee;
        }

        public DeliveryPartnerPlanDetail getDeliveryPartnerPlanDetail() {
            return deliveryPartnerPlanDetail;
        }

        /**
         * Returns the stored list itself, so edits made through it change this fare without
         * touching totalDiscount.
         */
        public List<DiscountDetail> getDiscountDetail() {
            return discountDetail;
        }

        public String getFinalAmount() {
            return finalAmount;
        }

        public String getOtherCharges() {
            return otherCharges;
        }

        public List<OtherChargesDetail> getOtherChargesDetail() {
            return otherChargesDetail;
        }

        public List<TaxDetail> getTaxDetail() {
            return taxDetail;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTotalDiscount() {
            return totalDiscount;
        }

        public String getTotalTax() {
            return totalTax;
        }

        public String getVendorFare() {
            return vendorFare;
        }

        public VendorSubscriptionChargeDetail getVendorSubscriptionChargeDetail() {
            return vendorSubscriptionChargeDetail;
        }

        public String getVendorSubscriptionCharges() {
            return vendorSubscriptionCharges;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDeliveryCharge(String deliveryCharge) {
            this.deliveryCharge = deliveryCharge;
        }

        public void setDeliveryChargeDetail(DeliveryChargeDetail deliveryChargeDetail) {
            this.deliveryChargeDetail = deliveryChargeDetail;
        }

        public void setDeliveryChargePlanDetail(DeliveryChargePlanDetail deliveryChargePlanDetail) {
            this.deliveryChargePlanDetail = deliveryChargePlanDetail;
        }

        public void setDeliveryPartnerFee(String deliveryPartnerFee) {
            this.deliveryPartnerFee = deliveryPartnerFee;
        }

        public void setDeliveryPartnerPlanDetail(DeliveryPartnerPlanDetail deliveryPartnerPlanDetail) {
            this.deliveryPartnerPlanDetail = deliveryPartnerPlanDetail;
        }

        /**
         * Replaces only the list reference. totalDiscount keeps its old value, so a caller that
         * swaps in new details must set the matching total as well.
         */
        public void setDiscountDetail(List<DiscountDetail> discountDetail) {
            this.discountDetail = discountDetail;
        }

        public void setFinalAmount(String finalAmount) {
            this.finalAmount = finalAmount;
        }

        public void setOtherCharges(String otherCharges) {
            this.otherCharges = otherCharges;
        }

        public void setOtherChargesDetail(List<OtherChargesDetail> otherChargesDetail) {
            this.otherChargesDetail = otherChargesDetail;
        }

        /**
         * Replaces only the list reference; totalTax is not recomputed from the new entries.
         */
        public void setTaxDetail(List<TaxDetail> taxDetail) {
            this.taxDetail = taxDetail;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTotalDiscount(String totalDiscount) {
            this.totalDiscount = totalDiscount;
        }

        public void setTotalTax(String totalTax) {
            this.totalTax = totalTax;
        }

        public void setVendorFare(String vendorFare) {
            this.vendorFare = vendorFare;
        }

        public void setVendorSubscriptionChargeDetail(VendorSubscriptionChargeDetail vendorSubscriptionChargeDetail) {
            this.vendorSubscriptionChargeDetail = vendorSubscriptionChargeDetail;
        }

        public void setVendorSubscriptionCharges(String vendorSubscriptionCharges) {
            this.vendorSubscriptionCharges = vendorSubscriptionCharges;
        }

    }

    /**
     * One element of FareDetails.discountDetail. Amount, value, value type, code, type and source
     * are stored side by side. No method applies value and type to produce discountAmount, so each
     * setter changes its own field only.
     */
    public class DiscountDetail {

        @SerializedName("discount_amount")
        @Expose
        private String discountAmount;
        /**
         * The text is stored as received; no mapping or check against known values happens here.
         */
        @SerializedName("discount_by")
        @Expose
        private String discountBy;
        @SerializedName("discount_code")
        @Expose
        private String discountCode;
        @SerializedName("discount_type")
        @Expose
        private String discountType;
        @SerializedName("discount_value")
        @Expose
        private String discountValue;
        @SerializedName("discount_value_type")
        @Expose
        private String discountValueType;

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public String getDiscountBy() {
            return discountBy;
        }

        public void setDiscountBy(String discountBy) {
            this.discountBy = discountBy;
        }

        public String getDiscountCode() {
            return discountCode;
        }

        public void setDiscountCode(String discountCode) {
            this.discountCode = discountCode;
        }

        public String getDiscountType() {
            return discountType;
        }

        public void setDiscountType(String discountType) {
            this.discountType = discountType;
        }

        public String getDiscountValue() {
            return discountValue;
        }

        public void setDiscountValue(String discountValue) {
            this.discountValue = discountValue;
        }

        public String getDiscountValueType() {
            return discountValueType;
        }

        public void setDiscountValueType(String discountValueType) {
            this.discountValueType = discountValueType;
        }

    }

    /**
     * Plan details behind FareDetails.deliveryPartnerFee: fee amount, type, value and plan id as
     * received. The type and value are not applied to produce the amount, and the amount is not
     * copied into the flat fee field.
     */
    public class DeliveryPartnerPlanDetail {

        @SerializedName("delivery_partner_fee_amount")
        @Expose
        private String deliveryPartnerFeeAmount;
        @SerializedName("delivery_partner_fee_type")
        @Expose
        private String deliveryPartnerFeeType;
        @SerializedName("delivery_partner_fee_value")
        @Expose
        private String deliveryPartnerFeeValue;
        @SerializedName("delivery_partner_plan_id")
        @Expose
        private String deliveryPartnerPlanId;

        public String getDeliveryPartnerFeeAmount() {
            return deliveryPartnerFeeAmount;
        }

        public void setDeliveryPartnerFeeAmount(String deliveryPartnerFeeAmount) {
            this.deliveryPartnerFeeAmount = deliveryPartnerFeeAmount;
        }

        public String getDeliveryPartnerFeeType() {
            return deliveryPartnerFeeType;
        }

        public void setDeliveryPartnerFeeType(String deliveryPartnerFeeType) {
            this.deliveryPartnerFeeType = deliveryPartnerFeeType;
        }

        public String getDeliveryPartnerFeeValue() {
            return deliveryPartnerFeeValue;
        }

        public void setDeliveryPartnerFeeValue(String deliveryPartnerFeeValue) {
            this.deliveryPartnerFeeValue = deliveryPartnerFeeValue;
        }

        public String getDeliveryPartnerPlanId() {
            return deliveryPartnerPlanId;
        }

        public void setDeliveryPartnerPlanId(String deliveryPartnerPlanId) {
            this.deliveryPartnerPlanId = deliveryPartnerPlanId;
        }

    }

    /**
     * Partner record in which, unlike VendorDetails, every field has a setter. first_name,
     * last_name and full_name are stored separately, so setFirstName or setLastName does not
     * update fullName, and a screen reading getFullName keeps the old name.
     */
    public class DeliveryPartnerDetails {

        @SerializedName("company_id")
        @Expose
        private String companyId;
        /**
         * Read from country_code here, while CustomerDetails fills its countryCode field from
         * dial_code. Changing either key affects only its own class.
         */
        @SerializedName("country_code")
        @Expose
        private String countryCode;
        @SerializedName("first_name")
        @Expose
        private String firstName;
        @SerializedName("full_name")
        @Expose
        private String fullName;
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("last_name")
        @Expose
        private String lastName;
        /**
         * A Location, so a vendor's and a partner's position share one type and one set of
         * accessors.
         */
        @SerializedName("location")
        @Expose
        private Location location;
        @SerializedName("phone_number")
        @Expose
        private String phoneNumber;
        @SerializedName("service_type")
        @Expose
        private String serviceType;

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public Location getLocation() {
            return location;
        }

        public void setLocation(Location location) {
            this.location = location;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

    }

    /**
     * Pricing inputs for delivery (base fare, base distance, minimum fare, per-km and per-minute
     * prices, plan id and type), all as text. They are stored only; no fare is computed from them
     * in this class, and FareDetails.deliveryCharge is not derived from them.
     */
    public class DeliveryChargePlanDetail {

        @SerializedName("base_fare")
        @Expose
        private String baseFare;
        @SerializedName("base_km")
        @Expose
        private String baseKm;
        @SerializedName("delivery_plan_id")
        @Expose
        private String deliveryPlanId;
        @SerializedName("delivery_plan_type")
        @Expose
        private String deliveryPlanType;
        @SerializedName("minimum_fare")
        @Expose
        private String minimumFare;
        @SerializedName("per_km_price")
        @Expose
        private String perKmPrice;
        @SerializedName("per_min_price")
        @Expose
        private String perMinPrice;

        public String getBaseFare() {
            return baseFare;
        }

        public void setBaseFare(String baseFare) {
            this.baseFare = baseFare;
        }

        public String getBaseKm() {
            return baseKm;
        }

        public void setBaseKm(String baseKm) {
            this.baseKm = baseKm;
        }

        public String getDeliveryPlanId() {
            return deliveryPlanId;
        }

        public void setDeliveryPlanId(String deliveryPlanId) {
            this.deliveryPlanId = deliveryPlanId;
        }

        public String getDeliveryPlanType() {
            return deliveryPlanType;
        }

        public void setDeliveryPlanType(String deliveryPlanType) {
            this.deliveryPlanType = deliveryPlanType;
        }

        public String getMinimumFare() {
            return minimumFare;
        }

        public void setMinimumFare(String minimumFare) {
            this.minimumFare = minimumFare;
        }

        public String getPerKmPrice() {
            return perKmPrice;
        }

        public void setPerKmPrice(String perKmPrice) {
            this.perKmPrice = perKmPrice;
        }

        public String getPerMinPrice() {
            return perMinPrice;
        }

        public void setPerMinPrice(String perMinPrice) {
            this.perMinPrice = perMinPrice;
        }

    }

    /**
     * The Java names address, latitude, longitude and title are read from delivery_-prefixed keys.
     * This class therefore fills only from that naming: a plain "address" key inside the object
     * would leave the field null. It has getters only.
     */
    public class DeliveryLocation implements Serializable{

        @SerializedName("delivery_address")
        @Expose
        private String address;
        @SerializedName("delivery_latitude")
        @Expose
        private String latitude;
        @SerializedName("delivery_longitude")
        @Expose
        private String longitude;
        @SerializedName("delivery_address_title")
        @Expose
        private String title;

        public String getAddress() {
            return address;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getTitle() {
            return title;
        }

    }

    /**
     * Customer record with setters for every field. countryCode is read from dial_code rather than
     * country_code, and location is a Location_ rather than the Location used by vendor and
     * partner, so customer fields need their own handling.
     */
    public class CustomerDetails {

        @SerializedName("company_id")
        @Expose
        private String companyId;
        @SerializedName("dial_code")
        @Expose
        private String countryCode;
        @SerializedName("first_name")
        @Expose
        private String firstName;
        @SerializedName("full_name")
        @Expose
        private String fullName;
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("last_name")
        @Expose
        private String lastName;
        /**
         * Holds a Location_, so getLocation() here cannot be assigned to a Location variable
         * without copying each field.
         */
        @SerializedName("location")
        @Expose
        private Location_ location;
        @SerializedName("phone_number")
        @Expose
        private String phoneNumber;

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public Location_ getLocation() {
            return location;
        }

        public void setLocation(Location_ location) {
            this.location = location;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

    }
}

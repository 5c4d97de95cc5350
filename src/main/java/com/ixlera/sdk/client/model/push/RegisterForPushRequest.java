package com.ixlera.sdk.client.model.push;

import com.google.gson.annotations.SerializedName;

public class RegisterForPushRequest {

    /**
     * Maps each supported encryption algorithm to the numeric id sent in the request. EC256 is the
     * only constant, so every request carries id 1.
     */
    private enum PushEncryptionAlgorithm {
        EC256(1);

        private final int algorithmId;

        PushEncryptionAlgorithm(int algorithmNumber) {
            this.algorithmId = algorithmNumber;
        }

        public int getAlgorithmId() {
            return algorithmId;
        }
    }

    /**
     * Fixed at construction and never taken from the caller, so every request reports EC256
     * (serialized as "algorithm": 1) alongside publicKey.
     */
    @SerializedName("algorithm")
    private final int algorithm = PushEncryptionAlgorithm.EC256.getAlgorithmId();

    @SerializedName("deviceId")
    private final String deviceId;

    @SerializedName("registrationId")
    private final String registrationId;

    @SerializedName("type")
    private final String type;

    @SerializedName("manufacturer")
    private final String manufacturer;

    @SerializedName("model")
    private final String model;

    @SerializedName("osVersion")
    private final String osVersion;

    @SerializedName("product")
    private final String product;

    @SerializedName("screenWidth")
    private final int screenWidth;

    @SerializedName("screenHeight")
    private final int screenHeight;

    /**
     * Boxed Boolean rather than boolean so a caller can pass null. How Gson writes a null field
     * depends on how its Gson instance is configured.
     */
    @SerializedName("mobilePushAgreement")
    private final Boolean mobilePushAgreement;

    /**
     * No getter is shown for this field or for mobilePushAgreement; they are read only when the
     * object is serialized.
     */
    @SerializedName("publicKey")
    private final String publicKey;

    /**
     * Instantiates a new Register for push request.
     *
     * @param deviceId            the device id
     * @param registrationId      the registration id
     * @param type                the type
     * @param manufacturer        the manufacturer
     * @param model               the model
     * @param osVersion           the os version
     * @param product             the product
     * @param screenWidth         the screen width
     * @param screenHeight        the screen height
     * @param mobilePushAgreement the mobile push agreement
     * @param publicKey           the public key
     */
    public RegisterForPushRequest(String deviceId,
            String registrationId,
            String type,
            String manufacturer,
            String model,
            String osVersion,
            String product,
            int screenWidth,
            int screenHeight,
            Boolean mobilePushAgreement,
            String publicKey) {

        // All arguments are stored as given, with no null or range checks, so screen sizes of zero
        // or below pass through unchanged.
        this.deviceId = deviceId;
        this.registrationId = registrationId;
        this.type = type;
        this.manufacturer = manufacturer;
        this.model = model;
        this.osVersion = osVersion;
        this.product = product;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.mobilePushAgreement = mobilePushAgreement;
        this.publicKey = publicKey;
    }

    /**
     * Gets device id.
     *
     * @return the device id
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Gets manufacturer.
     *
     * @return the manufacturer
     */
    public String getManufacturer() {
        return manufacturer;
    }

    /**
     * Gets model.
     *
     * @return the model
     */
    public String getModel() {
        return model;
    }

    /**
     * Gets os version.
     *
     * @return the os version
     */
    public String getOsVersion() {
        return osVersion;
    }

    /**
     * Gets product.
     *
     * @return the product
     */
    public String getProduct() {
        return product;
    }

    /**
     * Gets registration id.
     *
     * @return the registration id
     */
    public String getRegistrationId() {
        return registrationId;
    }

    /**
     * Gets screen height.
     *
     * @return the screen height
     */
    public int getScreenHeight() {
        return screenHeight;
    }

    /**
     * Gets screen width.
     *
     * @return the screen width
     */
    public int getScreenWidth() {
        return screenWidth;
    }

    /**
     * Gets type.
     *
     * @return the type
     */
    public String getType() {
        return type;
    }
}

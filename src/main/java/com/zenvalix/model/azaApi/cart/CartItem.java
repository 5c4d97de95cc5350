/*
 * Holds one cart line as decoded by Gson from the cart API, with price, stock, size and promotion
 * data under the JSON keys named in each annotation. It converts two ways: toProduct turns it into
 * a Product for code that works with the product model, and fromProduct builds one from an
 * OrderProduct of an order. Apart from the public fields, only quantity, promotion and color can
 * change after construction, so every other value comes from the JSON or the constructor.
 */
package com.zenvalix.model.azaApi.cart;

import com.zenvalix.model.azaApi.config.SuperRichText;
import com.zenvalix.model.azaApi.orders.OrderProduct;
import com.zenvalix.model.azaApi.productList.Product;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CartItem implements Serializable {

    @SerializedName("color")
    private String color;

    @SerializedName("product_code")
    public String productCode;

    @SerializedName("promotion")
    private Promotion promotion;

    @SerializedName("promotion_description")
    public String promotionDescription;

    @SerializedName("promotion_label")
    public String promotionLablel;

    /**
     * Left at 0 by fromProduct, which has no size id to copy; discount and available are passed as
     * 0 there too.
     */
    @SerializedName("size_id")
    private long sizeId;
    /**
     * finalna cena
     */
    @SerializedName("price")
    private float price;
    /**
     * cena przed rabatem
     */
    @SerializedName("price_without_discount")
    private float priceWithoutDiscount;
    /**
     * wartosc rabatu
     */
    @SerializedName("discount")
    private float discount;
    /**
     * ile jest na magazynie
     */
    @SerializedName("available")
    private int available;
    /**
     * rozmiar
     */
    @SerializedName("size")
    private String size;
    /**
     * rozmiar
     */
    @SerializedName("decoded_size")
    private String decodedSize;
    /**
     * rozmiar z unified
     */
    @SerializedName("decoded_size_unified")
    private String decodedSizeUnified;
    @SerializedName("product_id")
    private long productId;
    @SerializedName("name")
    private String name;
    @SerializedName("photo")
    private String photo;
    /**
     * Ilość w koszyku
     */
    @SerializedName("quantity")
    private int quantity;
    /**
     * Read from the camelCase key pointsLabel, unlike the snake_case keys of most other fields.
     */
    @SerializedName("pointsLabel")
    private List<SuperRichText> pointsLabel;

    public List<SuperRichText> getPointsLabel() {
        return pointsLabel;
    }

    /**
     * Sets every decoded field except color, productCode, promotion, promotionDescription and
     * promotionLablel, which stay null until assigned separately.
     */
    public CartItem(
            long sizeId,
            float price,
            float priceWithoutDiscount,
            float discount,
            int available,
            String size,
            String decodedSize,
            String decodedSizeUnified,
            long productId,
            String name,
            String photo,
            int quantity,
            List<SuperRichText> pointsLabel) {
        this.sizeId = sizeId;
        this.price = price;
        this.priceWithoutDiscount = priceWithoutDiscount;
        this.discount = discount;
        this.available = available;
        this.size = size;
        this.decodedSize = decodedSize;
        this.decodedSizeUnified = decodedSizeUnified;

        this.productId = productId;
        this.name = name;
        this.photo = photo;
        this.quantity = quantity;
        this.pointsLabel = pointsLabel;
    }

    /**
     * Mapuje obiekt z listy na obiekt z modelu po extractcie
     */
    public Product toProduct() {
        // Copies only id, name, both prices, photo and points label; priceWithoutDiscount becomes
        // the sell price while price stays the price, and the one photo string serves as both the
        // gallery and the zoom image.
        Product product = new Product();
        product.setId(productId);
        product.setName(name);
        product.setPrice(price);
        product.setSellPrice(priceWithoutDiscount);
        product.setPhotoGallery(photo);
        product.setPhotoZoom(photo);
        product.setPointsLabel(pointsLabel);
        return product;
    }

    /**
     * Maps an order line back to a cart line: price and original price become price and
     * priceWithoutDiscount, title becomes name and the gallery photo becomes photo, while size id,
     * discount and stock count are passed as 0.
     */
    public static CartItem fromProduct(OrderProduct product) {
        CartItem cartItem =  new CartItem(0,
                product.getPrice(),
                product.getOriginalPrice(),
                0,
                0,
                product.getSize(),
                product.getDecodedSize(),
                product.getDecodedSizeUnified(),
                product.getProductId(),
                product.getTitle(),
                product.getPhotoGallery(),
                product.getQuantity(),
                product.getPointsLabel()
        );
        // Color and product code are not constructor parameters, so they are copied after
        // construction; the promotion fields stay null.
        cartItem.setColor(product.getColor());
        cartItem.productCode = product.getProductCode();
        return cartItem;
    }

    public int getAvailable() {
        return available;
    }

    public long getSizeId() {
        return sizeId;
    }

    public long getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public float getPriceWithoutDiscount() {
        return priceWithoutDiscount;
    }

    public float getPrice() {
        return price;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSize() {
        return size;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Stores the value as given, without comparing it to available.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public float getDiscount() {
        return discount;
    }

    public String getDecodedSize() {
        return decodedSize;
    }

    public String getDecodedSizeUnified() {
        return decodedSizeUnified;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}

/*
 * Holds a nested, mutable set of nullable values: a top-level record with a country string, an
 * entrance flag, a list of catalog entries, a page id holder, a page popup record and a
 * conditional popup record. The last four are instances of the nested static classes below.
 * Nothing here validates, defaults or derives a value: each constructor stores its arguments as
 * given, each setter overwrites one field and each getter returns the stored reference, so callers
 * must null-check every result. All five classes implement Serializable, so a whole ProductConfig
 * tree can pass through Java serialization together, provided the list passed in is itself
 * serializable. Each toString prints fields in constructor order and calls the nested toString
 * methods, giving one line for the whole tree.
 */
package com.example.syvanix.bean.firebaseConfig;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or retyping a field changes that value, and bytes serialized before the change will no longer
 * deserialize into the new class.
 */
public final class ProductConfig implements Serializable {
    @Nullable
    private ProductVideoShowBean conditional_popup;
    @Nullable
    private String country;
    @Nullable
    private PageIds page;
    @Nullable
    private ProductPageBean page_pop;
    /**
     * Stored by reference: the constructor and setter keep the caller's list object and the getter
     * returns that same object, so a change made through any holder of it is seen by all of them,
     * and a null list is kept as null rather than turned into an empty one.
     */
    @Nullable
    private List<ProductBean> product_catalog;
    @Nullable
    private Boolean is_entrance_visible;

    /**
     * The parameter order differs from the field declaration order: catalog first and country
     * last. Positional callers must follow this signature, and toString prints in the same order.
     * Any argument may be null.
     */
    public ProductConfig(@Nullable List<ProductBean> product_catalog, @Nullable Boolean is_entrance_visible, @Nullable ProductPageBean page_pop, @Nullable PageIds page, @Nullable ProductVideoShowBean conditional_popup, @Nullable String country) {
        this.product_catalog = product_catalog;
        this.is_entrance_visible = is_entrance_visible;
        this.page_pop = page_pop;
        this.page = page;
        this.conditional_popup = conditional_popup;
        this.country = country;
    }

    @Nullable
    public final ProductVideoShowBean getConditional_popup() {
        return this.conditional_popup;
    }

    @Nullable
    public final String getCountry() {
        return this.country;
    }

    @Nullable
    public final PageIds getPage() {
        return this.page;
    }

    @Nullable
    public final ProductPageBean getPage_pop() {
        return this.page_pop;
    }

    @Nullable
    public final List<ProductBean> getProduct_catalog() {
        return this.product_catalog;
    }

    /**
     * This flag's accessors are is_entrance_visible() and set_entrance_visible rather than a
     * get/set pair, and the value is a boxed Boolean. A flag that was never given reads as null,
     * not false, and unboxing it without a null check throws NullPointerException.
     */
    @Nullable
    public final Boolean is_entrance_visible() {
        return this.is_entrance_visible;
    }

    public final void setConditional_popup(@Nullable ProductVideoShowBean conditional_popup) {
        this.conditional_popup = conditional_popup;
    }

    public final void setCountry(@Nullable String country) {
        this.country = country;
    }

    public final void setPage(@Nullable PageIds page) {
        this.page = page;
    }

    public final void setPage_pop(@Nullable ProductPageBean page_pop) {
        this.page_pop = page_pop;
    }

    public final void setProduct_catalog(@Nullable List<ProductBean> product_catalog) {
        this.product_catalog = product_catalog;
    }

    public final void set_entrance_visible(@Nullable Boolean is_entrance_visible) {
        this.is_entrance_visible = is_entrance_visible;
    }

    @Override
    @NotNull
    public String toString() {
        // StringBuilder.append(Object) writes the text null for a null reference, and for a
        // non-null nested value it uses that value's own toString; the catalog prints through its
        // list's toString. With only country set to "US", the result is
        // ProductConfig(product_catalog=null, is_entrance_visible=null, page_pop=null, page=null,
        // conditional_popup=null, country=US).
        StringBuilder builder = new StringBuilder("ProductConfig(product_catalog=").append(this.product_catalog).append(", is_entrance_visible=")
                .append(this.is_entrance_visible).append(", page_pop=").append(this.page_pop).append(
                        ", page=").append(this.page).append(", conditional_popup=").append(
                this.conditional_popup)
                .append(", country=")
        ;
        builder.append(this.country);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Wraps one nullable product id string; ProductConfig keeps a single instance of it in its
     * page field, and the setter can replace the id after construction.
     */
    public static final class PageIds implements Serializable {
        @Nullable
        private String product_id;

        public PageIds(@Nullable String product_id) {
            this.product_id = product_id;
        }

        @Nullable
        public final String getProduct_id() {
            return this.product_id;
        }

        public final void setProduct_id(@Nullable String product_id) {
            this.product_id = product_id;
        }

        @Override
        @NotNull
        public String toString() {
            // new PageIds("p1") prints PageIds(product_id=p1), and an instance with a null id
            // prints PageIds(product_id=null).
            StringBuilder builder = new StringBuilder("PageIds(product_id=");
            builder.append(this.product_id);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * One element of ProductConfig's catalog list, holding a name, an Integer day, an id and a
     * detail string, none of which is checked or required.
     */
    public static final class ProductBean implements Serializable {
        /**
         * A boxed Integer, so null means no value was given, and auto-unboxing it to int throws
         * NullPointerException. No range is enforced, so zero or negative numbers are kept exactly
         * as stored.
         */
        @Nullable
        private Integer day;
        @Nullable
        private String detail;
        @Nullable
        private String product_id;
        @Nullable
        private String product_name;

        /**
         * Arguments run name, day, id, detail, which is not the field declaration order. The two
         * String parameters product_name and product_id sit apart, but swapping detail and
         * product_id would still compile silently.
         */
        public ProductBean(@Nullable String product_name, @Nullable Integer day, @Nullable String product_id, @Nullable String detail) {
            this.product_name = product_name;
            this.day = day;
            this.product_id = product_id;
            this.detail = detail;
        }

        @Nullable
        public final Integer getDay() {
            return this.day;
        }

        @Nullable
        public final String getDetail() {
            return this.detail;
        }

        @Nullable
        public final String getProduct_id() {
            return this.product_id;
        }

        @Nullable
        public final String getProduct_name() {
            return this.product_name;
        }

        public final void setDay(@Nullable Integer day) {
            this.day = day;
        }

        public final void setDetail(@Nullable String detail) {
            this.detail = detail;
        }

        public final void setProduct_id(@Nullable String product_id) {
            this.product_id = product_id;
        }

        public final void setProduct_name(@Nullable String product_name) {
            this.product_name = product_name;
        }

        @Override
        @NotNull
        public String toString() {
            // new ProductBean("Basic", 7, "p1", null) prints ProductBean(product_name=Basic,
            // day=7, product_id=p1, detail=null).
            StringBuilder builder = new StringBuilder("ProductBean(product_name=").append(this.product_name).append(", day=").append(this.day)
                    .append(", product_id=").append(this.product_id).append(", detail=");
            builder.append(this.detail);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * The record kept in ProductConfig's page_pop field: a visibility flag, a parent id, an id and
     * three Integer values whose meaning is left entirely to the code that reads them.
     */
    public static final class ProductPageBean implements Serializable {
        @Nullable
        private String parent_product_id;
        @Nullable
        private String product_id;
        /**
         * promotion_per, promotion_type and time_restricted are boxed Integers with no range or
         * consistency check. Nothing here ties promotion_per to promotion_type, so any
         * combination, including null in one and a value in the other, is accepted.
         */
        @Nullable
        private Integer promotion_per;
        @Nullable
        private Integer promotion_type;
        @Nullable
        private Integer time_restricted;
        @Nullable
        private Boolean is_visible;

        /**
         * promotion_type comes before promotion_per here although the fields are declared the
         * other way round. Because both are Integer, swapping them in a positional call compiles
         * without error and silently exchanges the values.
         */
        public ProductPageBean(@Nullable Boolean is_visible, @Nullable String parent_product_id, @Nullable String product_id, @Nullable Integer promotion_type, @Nullable Integer promotion_per, @Nullable Integer time_restricted) {
            this.is_visible = is_visible;
            this.parent_product_id = parent_product_id;
            this.product_id = product_id;
            this.promotion_type = promotion_type;
            this.promotion_per = promotion_per;
            this.time_restricted = time_restricted;
        }

        @Nullable
        public final String getParent_product_id() {
            return this.parent_product_id;
        }

        @Nullable
        public final String getProduct_id() {
            return this.product_id;
        }

        @Nullable
        public final Integer getPromotion_per() {
            return this.promotion_per;
        }

        @Nullable
        public final Integer getPromotion_type() {
            return this.promotion_type;
        }

        @Nullable
        public final Integer getTime_restricted() {
            return this.time_restricted;
        }

        /**
         * Like the entrance flag, this is a boxed Boolean read through is_visible() and written
         * through set_visible, so a missing value reads as null rather than false.
         */
        @Nullable
        public final Boolean is_visible() {
            return this.is_visible;
        }

        public final void setParent_product_id(@Nullable String parent_product_id) {
            this.parent_product_id = parent_product_id;
        }

        public final void setProduct_id(@Nullable String product_id) {
            this.product_id = product_id;
        }

        public final void setPromotion_per(@Nullable Integer promotion_per) {
            this.promotion_per = promotion_per;
        }

        public final void setPromotion_type(@Nullable Integer promotion_type) {
            this.promotion_type = promotion_type;
        }

        public final void setTime_restricted(@Nullable Integer time_restricted) {
            this.time_restricted = time_restricted;
        }

        public final void set_visible(@Nullable Boolean is_visible) {
            this.is_visible = is_visible;
        }

        @Override
        @NotNull
        public String toString() {
            // Fields print in constructor order, not declaration order. An all-null instance
            // prints ProductPageBean(is_visible=null, parent_product_id=null, product_id=null,
            // promotion_type=null, promotion_per=null, time_restricted=null).
            StringBuilder builder = new StringBuilder("ProductPageBean(is_visible=").append(this.is_visible).append(", parent_product_id=")
                    .append(this.parent_product_id).append(", product_id=").append(this.product_id).append(
                            ", promotion_type=").append(this.promotion_type).append(", promotion_per=").append(this.promotion_per)
                    .append(", time_restricted=");
            builder.append(this.time_restricted);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * The record kept in ProductConfig's conditional_popup field: five Integer values, one Float
     * and two id strings, all nullable and unchecked.
     */
    public static final class ProductVideoShowBean implements Serializable {
        @Nullable
        private Float ad_5_arpu;
        @Nullable
        private Integer first_popup_day;
        @Nullable
        private Integer max_show_per_day;
        @Nullable
        private String parent_product_id;
        @Nullable
        private String product_id;
        @Nullable
        private Integer promotion_per;
        @Nullable
        private Integer promotion_type;
        @Nullable
        private Integer swipe_ad_count;

        /**
         * Eight positional arguments, six of them numeric. first_popup_day and swipe_ad_count are
         * adjacent Integers, as are promotion_per and promotion_type, so swapping either pair
         * compiles and silently exchanges values; the two adjacent id Strings carry the same risk.
         */
        public ProductVideoShowBean(@Nullable Integer first_popup_day, @Nullable Integer swipe_ad_count, @Nullable Float ad_5_arpu, @Nullable Integer max_show_per_day, @Nullable String parent_product_id, @Nullable String product_id, @Nullable Integer promotion_per, @Nullable Integer promotion_type) {
            this.first_popup_day = first_popup_day;
            this.swipe_ad_count = swipe_ad_count;
            this.ad_5_arpu = ad_5_arpu;
            this.max_show_per_day = max_show_per_day;
            this.parent_product_id = parent_product_id;
            this.product_id = product_id;
            this.promotion_per = promotion_per;
            this.promotion_type = promotion_type;
        }

        @Nullable
        public final Float getAd_5_arpu() {
            return this.ad_5_arpu;
        }

        @Nullable
        public final Integer getFirst_popup_day() {
            return this.first_popup_day;
        }

        @Nullable
        public final Integer getMax_show_per_day() {
            return this.max_show_per_day;
        }

        @Nullable
        public final String getParent_product_id() {
            return this.parent_product_id;
        }

        @Nullable
        public final String getProduct_id() {
            return this.product_id;
        }

        @Nullable
        public final Integer getPromotion_per() {
            return this.promotion_per;
        }

        @Nullable
        public final Integer getPromotion_type() {
            return this.promotion_type;
        }

        @Nullable
        public final Integer getSwipe_ad_count() {
            return this.swipe_ad_count;
        }

        public final void setAd_5_arpu(@Nullable Float ad_5_arpu) {
            this.ad_5_arpu = ad_5_arpu;
        }

        public final void setFirst_popup_day(@Nullable Integer first_popup_day) {
            this.first_popup_day = first_popup_day;
        }

        public final void setMax_show_per_day(@Nullable Integer max_show_per_day) {
            this.max_show_per_day = max_show_per_day;
        }

        public final void setParent_product_id(@Nullable String parent_product_id) {
            this.parent_product_id = parent_product_id;
        }

        public final void setProduct_id(@Nullable String product_id) {
            this.product_id = product_id;
        }

        public final void setPromotion_per(@Nullable Integer promotion_per) {
            this.promotion_per = promotion_per;
        }

        public final void setPromotion_type(@Nullable Integer promotion_type) {
            this.promotion_type = promotion_type;
        }

        public final void setSwipe_ad_count(@Nullable Integer swipe_ad_count) {
            this.swipe_ad_count = swipe_ad_count;
        }

        @Override
        @NotNull
        public String toString() {
            // Prints fields in constructor order, first_popup_day first and promotion_type last,
            // using the text null for each unset field.
            StringBuilder builder = new StringBuilder("ProductVideoShowBean(first_popup_day=").append(this.first_popup_day).append(", swipe_ad_count=")
                    .append(this.swipe_ad_count).append(", ad_5_arpu=").append(this.ad_5_arpu).append(", max_show_per_day=")
                    .append(this.max_show_per_day).append(", parent_product_id=").append(this.parent_product_id).append(", product_id=")
                    .append(this.product_id).append(", promotion_per=").append(this.promotion_per).append(
                            ", promotion_type=");
            builder.append(this.promotion_type);
            builder.append(')');
            return builder.toString();
        }
    }
}

// Stand-ins for Google Play Billing's parameter classes (built with newBuilder()...build()).
package com.android.billingclient.api

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder internal constructor() {
            private var productId = ""
            private var productType = ""
            fun setProductId(id: String) = apply { productId = id }
            fun setProductType(type: String) = apply { productType = type }
            /**
             * A missing id or type builds a Product with empty strings here; the real builder
             * throws IllegalArgumentException.
             */
            fun build() = Product(productId, productType)
        }

        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var productList: List<Product> = emptyList()
        fun setProductList(list: List<Product>) = apply { productList = list.toList() }
        fun build() = QueryProductDetailsParams(productList)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder internal constructor() {
        private var productType = ""
        fun setProductType(type: String) = apply { productType = type }
        /**
         * An unset product type builds with an empty string here, whereas the real builder throws.
         */
        fun build() = QueryPurchasesParams(productType)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class QueryPurchaseHistoryParams private constructor(val productType: String) {
    class Builder internal constructor() {
        private var productType = ""
        fun setProductType(type: String) = apply { productType = type }
        fun build() = QueryPurchaseHistoryParams(productType)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var purchaseToken = ""
        fun setPurchaseToken(token: String) = apply { purchaseToken = token }
        /**
         * An unset purchase token passes as empty here; the real builder throws
         * IllegalArgumentException.
         */
        fun build() = AcknowledgePurchaseParams(purchaseToken)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(
    val productDetailsParamsList: List<ProductDetailsParams>,
    val skuDetails: SkuDetails?
) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails?, val offerToken: String) {
        class Builder internal constructor() {
            private var productDetails: ProductDetails? = null
            private var offerToken = ""
            fun setProductDetails(details: ProductDetails) = apply { productDetails = details }
            fun setOfferToken(token: String) = apply { offerToken = token }
            fun build() = ProductDetailsParams(productDetails, offerToken)
        }

        companion object {
            @JvmStatic fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var list: List<ProductDetailsParams> = emptyList()
        private var skuDetails: SkuDetails? = null
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { this.list = list.toList() }
        fun setSkuDetails(details: SkuDetails) = apply { skuDetails = details }
        fun build() = BillingFlowParams(list, skuDetails)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

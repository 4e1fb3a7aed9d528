package com.pelmero.hlinsurance.domain.product

import app.product.CoverageCategory
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import product.ProductType

/** A product of the catalogue (products/overview, and the overview part of a product's detail). */
@Serializable
data class ProductOverview(
    @SerialName("Id") val id: String,
    @SerialName("Code") val code: String,
    @SerialName("Type") val type: ProductType,
    @SerialName("Category") val category: CoverageCategory,
    @SerialName("Name") val title: String,
    @SerialName("IconUrl") val iconUrl: String? = null,
    @SerialName("BannerUrl") val bannerUrl: String? = null,
    @SerialName("ImageUrl") val imageUrl: String? = null
)

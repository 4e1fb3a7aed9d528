/*
 * Fetches insurance product data from HTTP endpoints built by Retrofit and returns each result as
 * an RxJava Observable for the requested language. Product overviews and codes are unwrapped from
 * their response wrappers, and questionnaires are passed through unchanged. The detail response is
 * reshaped into a Product. Each plan becomes a CoveragePlan whose rider options and coverage
 * contents come from every plan sharing its code. Order buttons are derived from the distinct plan
 * sub-types. An empty plan list is logged and thrown inside the map, so it reaches subscribers as
 * an error on the detail Observable.
 */
package com.pelmero.hlinsurance.data.product.impl;

import com.pelmero.hlinsurance.domain.product.ProductCode;
import com.pelmero.hlinsurance.domain.product.ProductOverview;
import com.pelmero.hlinsurance.domain.product.PromotionQuestionnaire;

import io.reactivex.rxjava3.core.Observable;

import app.language.Language;

import app.filepicker.Logger;

import app.product.Coverage;
import app.product.CoverageItem;
import app.product.CoveragePlan;
import app.product.CoveragePlanContent;
import app.product.OrderButton;
import app.product.PlanJumper;
import app.product.Product;

import repository.ProductRepository;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

class ProductRepositoryImpl: ProductRepository {

  private val repoApi: ProductRepoApi

  /**
   * The API proxy is created once from the supplied Retrofit instance and reused for every request
   * this repository makes.
   */
  constructor(retrofit: Retrofit) {
    this.repoApi = retrofit.create(ProductRepoApi::class.java)
  }

  override fun getProductOverviews(language: Language): Observable<List<ProductOverview>> {
    return repoApi.overviews(language).map { it.productOverviews }
  }

  override fun getProductDetail(id: String, language: Language): Observable<Product> {
    return repoApi.detail(id, language).map {
      Product(
        it.overview,
        it.detail.introduction,
        it.caseStudies,
        it.detail.caseStudyRemark,
        it.faqs,
        it.detail.faqRemark,
        it.plans.map { plan ->
          CoveragePlan(
            plan.id,
            plan.code,
            plan.subType,
            plan.subName,
            plan.banner,
            plan.name,
            plan.caption ?: "",
            buildRiderOptions(plan, it.plans),
            plan.footnote ?: "",
            plan.declaration,
            plan.declarationFooter,
            plan.priceCaption,
            buildCoverageGroups(plan, it.plans),
            plan.selectButton,
            plan.codeAS400
          )
        }.also { plans ->
          if (plans.isEmpty()) {
            // Throwing inside the Rx map turns this into an onError on the detail Observable
            // rather than emitting a Product with no plans; logging first records the product id.
            val exception = IllegalArgumentException("plans.size == 0, product id:$id")
            Logger.logErrorWithException(TAG, "plans.size == 0, product id:$id", exception)
            throw exception
          }
        },
        it.ageGroups ?: emptyList(),
        it.plans.mapNotNull { plan -> plan.subType }.distinct().let { types ->
          if (types.isEmpty()) {
            listOf(OrderButton(null, it.detail.orderButton1))
          } else {
            types.mapIndexed { index, type ->
              OrderButton(type, if (index == 0) {
                it.detail.orderButton1
              } else {
                // Assumes orderButton2 is present whenever there is more than one sub-type; every
                // type after the first shares this same label.
                it.detail.orderButton2!!
              })
            }
          }
        },
        it.detail.shareContent ?: ""
      )
    }
  }

  override fun fetchProductCodes(language: Language): Observable<List<ProductCode>> {
    return repoApi.codes(language).map { it.codes }
  }

  override fun getPromotionQuestionnaire(
    productId: String,
    planId: String,
    language: Language
  ): Observable<PromotionQuestionnaire> {
    return repoApi.getPromotionQuestionnaire(productId, planId, language)
  }

  // Rider options are only built when at least one plan sharing the code has a type.
  private fun buildRiderOptions(plan: Plan, allPlans: List<Plan>): List<PlanJumper> {

    // When plan is taken from allPlans, as in getProductDetail, it matches itself, so the result
    // includes the current plan.
    val relatedPlans = allPlans.filter { it.code == plan.code }

    if (relatedPlans.isEmpty() || !relatedPlans.any { it.subType != null }) {
      return emptyList()
    }

    // Once any related plan has a sub-type, each related plan is expected to supply both subType
    // and subName; one jumper is made per related plan, the current one included.
    return relatedPlans.map { relatedPlan ->
      PlanJumper(relatedPlan.subType!!, relatedPlan.subName!!)
    }

  }

  private fun buildCoverageGroups(
    plan: Plan,
    allPlans: List<Plan>
  ): List<CoveragePlanContent> {

    // Groups plans by code in the same way as buildRiderOptions, so with two plans of code X each
    // CoveragePlan gets a two-element content list in list order.
    val relatedPlans = allPlans.filter { it.code == plan.code }

    return relatedPlans.map { relatedPlan ->
      CoveragePlanContent(
        relatedPlan.subType,
        relatedPlan.subName,
        relatedPlan.coverageGroups.map { group ->
          Coverage(
            relatedPlan.subType,
            group.title,
            group.subTitle,
            group.description,
            group.coverages.map { content ->
              CoverageItem(
                content.title,
                content.subTitle,
                content.description,
                content.subItems
              )
            },
            group.footnote,
            group.footers
          )
        },
        relatedPlan.planFootnote,
        relatedPlan.documentLink,
        relatedPlan.policyDocumentLink ?: ""
      )
    }

  }

  companion object {

    /**
     * Tag used when logging the empty-plan error.
     */
    private val TAG = ProductRepositoryImpl::class.java.simpleName

  }

  private interface ProductRepoApi {

    @GET("products/overview")
    fun overviews(@Query("language") language: Language): Observable<ProductOverviewResponse>

    @GET("products/{id}")
    fun detail(
      @Path("id") id: String,
      @Query("language") language: Language
    ): Observable<ProductFromApi>

    @GET("products/codes")
    fun codes(@Query("language") language: Language): Observable<ProductCodeResponse>

    /**
     * The planId path segment is filled from the planDbId parameter.
     */
    @GET("products/{productId}/plans/{planId}/questionnaire")
    fun getPromotionQuestionnaire(
      @Path("productId") productId: String,
      @Path("planId") planDbId: String,
      @Query("language") language: Language
    ): Observable<PromotionQuestionnaire>

  }

}

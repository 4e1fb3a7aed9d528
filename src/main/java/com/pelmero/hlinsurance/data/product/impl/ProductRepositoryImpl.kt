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

  constructor(retrofit: Retrofit) {
    // Retrofit builds the API implementation from the annotated interface below.
    this.repoApi = retrofit.create(ProductRepoApi::class.java)
  }

  override fun getProductOverviews(language: Language): Observable<List<ProductOverview>> {
    return repoApi.overviews(language).x { it.overviews }
  }

  override fun getProductDetail(id: String, language: Language): Observable<Product> {
    return repoApi.detail(id, language).x {
      Product(
        detail = it.productDetail,
        shareContent = it.productIntro.shareContent ?: "",
        intro = it.productIntro.intro,
        caseStudies = it.caseStudies,
        caseStudiesNotice = it.productIntro.caseStudySection,
        faq = it.faq,
        faqNotice = it.productIntro.faqSection,
        coveragePlans = it.plans.map { plan ->
          CoveragePlan(
            id = plan.id,
            code = plan.code,
            type = plan.type,
            name = plan.name,
            nameImg = plan.background,
            nameGerman = plan.displayedName,
            des = plan.description ?: "",
            riderOptions = buildRiderOptions(plan, it.plans),
            notice = plan.insuranceNotice ?: "",
            declaration = plan.declaration,
            reference = plan.reference,
            referenceGerman = plan.displayedReferenceCaption,
            coverGroups = buildCoverageGroups(plan, it.plans),
            selectionTitle = plan.selectionTitle,
            codeAS400 = plan.codeAS400
          )
        }.also { plans ->
          if (plans.isEmpty()) {
            // A product without plans is rejected: the error is logged under TAG and then thrown,
            // so the mapping fails instead of yielding an empty product.
            val exception = IllegalArgumentException("plans.size == 0, product id:$id")
            Logger.error(TAG, "plans.size == 0, product id:$id", exception)
            throw exception
          }
        },
        userActions = it.content ?: emptyList(),
        actionButtons = it.plans.mapNotNull { plan -> plan.type }.distinct().let { types ->
          if (types.isEmpty()) {
            // With no typed plans there is exactly one button, carrying a null type and the main
            // title.
            listOf(OrderButton(null, it.productIntro.mainTitle))
          } else {
            // Types keep the order of their first appearance in the plans; the first gets the main
            // title, every later one needs a branch title and throws if it is null.
            types.mapIndexed { index, type ->
              OrderButton(type, if (index == 0) {
                it.productIntro.mainTitle
              } else {
                it.productIntro.branchTitle!!
              })
            }
          }
        }
      )
    }
  }

  override fun getProductCodes(language: Language): Observable<List<ProductCode>> {
    return repoApi.codes(language).x { it.codes }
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

    // Plans sharing this plan's code form one group; every plan in the group gets the same rider
    // options and coverage groups.
    val relatedPlans = allPlans.filter { it.code == plan.code }

    // An empty list is returned when no plan sharing this code has a type, so the non-null
    // assertions below are only reached once at least one related plan has a type; a related plan
    // with a null type or name still throws.
    if (relatedPlans.isEmpty() || !relatedPlans.any { it.type != null }) {
      return emptyList()
    }

    return relatedPlans.map { relatedPlan ->
      PlanJumper(
        type = relatedPlan.type!!, name = relatedPlan.name!!
      )
    }

  }

  private fun buildCoverageGroups(
    plan: Plan,
    allPlans: List<Plan>
  ): List<CoveragePlanContent> {

    // Each related plan, including this one, becomes its own content entry in list order.
    val relatedPlans = allPlans.filter { it.code == plan.code }

    return relatedPlans.map { relatedPlan ->
      CoveragePlanContent(
        type = relatedPlan.type,
        name = relatedPlan.name,
        coverages = relatedPlan.groups.map { group ->
          Coverage(
            type = relatedPlan.type,
            title = group.title,
            role = group.personniveau,
            totalTitle = group.sumTitle,
            items = group.contents.map { content ->
              CoverageItem(
                type = content.type,
                title = content.title,
                amount = content.amount,
                amountName = content.amountName
              )
            },
            totalAmount = group.totalSum,
            comments = group.comments
          )
        },
        notice = relatedPlan.notice,
        conditions = relatedPlan.conditions,
        terms = relatedPlan.terms ?: ""
      )
    }

  }

  companion object {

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
     * The plan id is sent as a path segment after the product id.
     */
    @GET("products/{productId}/plans/{planId}/questionnaire")
    fun getPromotionQuestionnaire(
      @Path("productId") productId: String,
      @Path("planId") planDbId: String,
      @Query("language") language: Language
    ): Observable<PromotionQuestionnaire>

  }

}

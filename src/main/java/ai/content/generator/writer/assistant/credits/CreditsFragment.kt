/*
 * Runs a credits purchase screen and launches the billing flow for a chosen product. onViewCreated
 * wires the close, login, terms and privacy buttons, fills the feature texts, attaches the review,
 * product and offer adapters, and feeds every viewModel.uiState value to a renderer that reads the
 * screen back through r0, t0, L0 and getLastMessage. makePurchase turns a StoreProduct into one
 * ProductParams, checks the client's capability flags in a fixed order, packs a request Bundle,
 * waits up to 5000 ms for the reply, and on success starts ProxyBillingActivity with the returned
 * PendingIntent. showSnackbar and getLastMessage share lastSnackbar, and showSnackbar needs a live
 * view because it reads viewLifecycleOwner.
 */
package ai.content.generator.writer.assistant.credits

import ai.content.generator.writer.assistant.R
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProxyBillingActivity
import com.google.android.gms.internal.play_billing.zzaf
import com.google.android.gms.internal.play_billing.zzak
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzx
import dagger.hilt.android.AndroidEntryPoint
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import unnamed.BalloonUtils
import ai.content.generator.writer.assistant.more.PRIVACY_URL
import ai.content.generator.writer.assistant.more.TERMS_URL
import unnamed.BaseFragment
import unnamed.BillingManager
import unnamed.BillingResponse
import unnamed.BillingResponses
import unnamed.BranchedCallback
import unnamed.BuilderToken
import unnamed.BuyIntentCall
import unnamed.BuyIntentExtraParamsCall
import unnamed.DataStoreManager
import unnamed.FragmentCreditsBinding
import unnamed.LambdaDispatcher
import unnamed.LifecycleHelpers
import unnamed.Logs
import unnamed.ProductAdapter
import unnamed.ProductParams
import unnamed.ProductParamsBuilder
import unnamed.PurchaseFlowParams
import unnamed.PurchaseLaunched
import unnamed.PurchaseReceiver
import unnamed.RuntimeChecks
import unnamed.SharedUtils
import unnamed.SimpleStringAdapter
import unnamed.SmartRecyclerViewAdapter
import unnamed.SnackbarFactory
import unnamed.StoreProduct
import unnamed.SubscriptionUpdate
import unnamed.TaskRouter
import unnamed.oneTimeOffer
import unnamed.openUrl
import unnamed.client
import unnamed.post
import unnamed.purchaseState
import unnamed.vi4

@AndroidEntryPoint(BaseFragment::class)
class CreditsFragment : Hilt_CreditsFragment(R.layout.fragment_credits, 4) {

    companion object {
    }

    /**
     * Resolved through the SharedUtils.viewBinding delegate, so it should only be read between
     * view creation and view destruction.
     */
    val binding: FragmentCreditsBinding by SharedUtils.viewBinding(this, FragmentCreditsBinding::bind)


    /**
     * Hilt fills both injected fields before onViewCreated, and makePurchase reads billing for its
     * client and purchaseState.
     */
    @Inject
    lateinit var billing: BillingManager

    @Inject
    lateinit var appLanguage: DataStoreManager

    /**
     * Set only by showSnackbar, and replaced on each call; getLastMessage checks isInitialized
     * first, so reading it before the first message is never attempted.
     */
    private lateinit var lastSnackbar: BalloonUtils



    /**
     * False when arguments is null or has no entry under isInOnboardingKey. Because the read is
     * lazy, it runs after construction, so the key declared further down is already set.
     */
    val isInOnboarding: Boolean by lazy { arguments?.getBoolean(isInOnboardingKey) ?: false }

    /**
     * Always yields true, so makePurchase takes its billing branch.
     */
    private val isPurchaseEnabled by lazy {
        true
    }

    /**
     * Read once per fragment instance, so a device language change after the first read is not
     * picked up by this property.
     */
    private val languageCode by lazy { Locale.getDefault().language }

    /**
     * Each Lazy creates an empty mutable list on first .value; onViewCreated submits these lists
     * to the offer and product adapters.
     */
    private val lazyAvailableProducts = lazy { mutableListOf<Any?>() }
    private val lazyPurchaseProducts = lazy { mutableListOf<Any?>() }

    private val viewModel: CreditsViewModel by viewModels()
    /**
     * viewModels() scopes the view model to this fragment, so every caller of this getter gets the
     * same instance the screen collects uiState from.
     */
    fun getCreditsViewModel(): CreditsViewModel = viewModel

    private val tag = "CreditsFragment"
    private val isInOnboardingKey = "keyIsInOnboarding"


    /**
     * Keys are language codes of the kind Locale.getDefault().language returns, as in
     * languageCode. Map.get returns null for a code that is not a key.
     */
    val authorNamesByLocale = mapOf(
        "en" to "Tommy",
        "es" to "José",
        "fr" to "Pierre",
        "de" to "Hans",
        "it" to "Marco",
        "pt" to "João",
        "nl" to "Jeroen",
        "kr" to "Minho"
    )

    val reviewerNamesByLocale = mapOf(
        "en" to "Charlotte",
        "es" to "Maria",
        "fr" to "Marie",
        "de" to "Anna",
        "it" to "Giulia",
        "pt" to "Ana",
        "nl" to "Lotte",
        "kr" to "Seo-yun"
    )

    /**
     * Holds ten entries, including "in" and "ja", which the two name maps lack. A lookup with
     * either code therefore finds a review text but no author or reviewer name.
     */
    val reviewsByLocale = mapOf(
        "en" to "\"Fantastic app. Good value for money. I like the pay as you go system, the app is stable and fast. It also stores a history of previous interactions for future reference. Responsive customer service\"",
        "in" to "\"Aplikasi fantastis. Dengan harga yang pantas. Saya suka sistem bayar sesuai penggunaan, aplikasinya stabil dan cepat. Juga menyimpan riwayat interaksi sebelumnya untuk referensi di masa depan. Layanan pelanggan responsif.\"",
        "es" to "\"Excelente app, fácil de usar y rápida con las respuestas, gratamente sorprendida, gracias chicos\"",
        "fr" to "\"Superbe application elle est extraordinaire bravo aux développeurs l'utilisation est extrêmement simple comparé aux autres de même type Si on pouvait je donnerai 6 étoiles\"",
        "de" to "\"Sehr schönes Design, einfach zu bedienen und hochwertige Inhalte. Ich habe mehrere ChatGPT-Apps ausprobiert, aber diese bleibt installiert!\"",
        "it" to "\"Semplice, veloce ed efficace. Sono molto impressionato da questa app. Potresti dire che è un vero \"Genio\" :)\"",
        "pt" to "\"O aplicativo é simplesmente incrível! Muito fácil de usar, com uma interface amigável e intuitiva. A funcionalidade de pagamento conforme o uso é muito prática e econômica.\"",
        "nl" to "\"Geweldig. Ik ben heel blij met deze app. Veel mogelijkheden en de antwoorden zijn echt van hoge kwaliteit.\"",
        "kr" to "\"동일한 질문에도 진화된 답변, 더 잘 정돈되고 더 많은 정보를 넣으니 더 좋은 답변을 얻어 훌륭합니다\"",
        "ja" to "\"素晴らしいアプリです。コストパフォーマンスが良いです。ペイアズユーゴーシステムが好きで、アプリは安定して高速です。また、以前のやり取りの履歴を保管しており、将来の参照に役立ちます。カスタマーサービスも迅速かつ丁寧です。\""
    )


    /**
     * Both adapters are lazy fields of the fragment, so they are created on first use and the same
     * instances are reattached if the view is recreated.
     */
    private val reviewItems by lazy { SimpleStringAdapter() }

    private val productItems by lazy { SmartRecyclerViewAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val log = Logs.tree
        log.tag("@@=========")
        log.debug("onViewCreated isInOnboarding: $isInOnboarding")
        // The local copy avoids going through the delegate again for each view access below.
        val binding = binding

        binding.imgClose.setOnClickListener {
            goBack()
        }
        // The login button navigates with jump to R.id.accountFragment.
        binding.loginButton.setOnClickListener { jump(R.id.accountFragment) }

        val productCard = binding.cvProduct
        productCard.cvProduct.setOnClickListener {
            Unit
        }

        binding.btnTerms.setOnClickListener {
            openUrl(requireContext(), TERMS_URL)
        }
        binding.btnPrivacy.setOnClickListener {
            openUrl(requireContext(), PRIVACY_URL)
        }

        binding.creditsFeatures.root.setOnClickListener {
            Unit
        }

        productItems.onOfferClick = LambdaDispatcher(this, 4)
        // The coroutine is tied to the view lifecycle and hands this fragment and its view model
        // to CreditsScreen.makeRequestedPurchases.
        LifecycleHelpers.launchOnView(this) {
            CreditsScreen.makeRequestedPurchases(this@CreditsFragment, viewModel)
        }

        // The product card starts dimmed to a quarter of full opacity.
        productCard.cvProduct.alpha = 0.25f

        // Every uiState emission collected during the view's lifetime goes to a fresh
        // BranchedCallback built with this binding and fragment.
        LifecycleHelpers.collectOnView(this, viewModel.uiState) {
            BranchedCallback(1, binding, this@CreditsFragment).invoke(it)
        }

        // Product items
        val productAdapter = ProductAdapter()
        // The product list receives the purchase-product list, while the offers list further down
        // receives the available-product list. Both lists are empty when first created here.
        productAdapter.submitList(lazyPurchaseProducts.value)

        binding.rvProducts.adapter = productAdapter

        binding.featureFirst.tvFeature.text = getString(R.string.credits_feat_auto_select_credit)
        binding.featureSecond.tvFeature.text = getString(R.string.credits_feat_all_features)
        binding.featureThird.tvFeature.text = getString(R.string.credits_des_free_wifi_param)
        // Setup RecyclerView
        binding.rvMustRead.adapter = reviewItems


        // The list is read through the property instead of the local binding, but both resolve to
        // the same delegate.
        val offersList: RecyclerView = this.binding.rvOffers
        productItems.submitList(lazyAvailableProducts.value)
        offersList.adapter = productItems
    }

    /**
     * Returns the fixed tag "CreditsFragment".
     */
    override fun screenTag(): String = tag

    // Builds the billing flow parameters for the product and starts the Play purchase screen
    fun makePurchase(product: StoreProduct) {
        // When this flag is false, nothing is sent to billing and the user gets a message instead.
        if (isPurchaseEnabled) {
            val manager = billing
            val activity: Activity = requireActivity()
            // The offer token is copied only when oneTimeOffer() returns an offer. Otherwise the
            // builder keeps its initial offerToken, which the second check below inspects.
            val paramsBuilder = ProductParamsBuilder(null as BuilderToken?)
            paramsBuilder.product = product
            if (product.oneTimeOffer() != null) {
                paramsBuilder.offerToken = product.oneTimeOffer()!!.offerToken
            }
            zzx.zzc(paramsBuilder.product, "ProductDetails is required for constructing ProductDetailsParams.")
            zzx.zzc(paramsBuilder.offerToken, "offerToken is required for constructing ProductDetailsParams.")
            // The list always holds exactly one entry here, so the empty-list exception and the
            // type and package comparisons for later entries are not triggered by this call.
            val paramsList = listOf(ProductParams(paramsBuilder))
            val productParams = ArrayList(paramsList)
            val hasProducts = !productParams.isEmpty()
            if (!hasProducts) {
                throw IllegalArgumentException("Details of the products must be provided.")
            }
            // Every later entry must match the first one's productType unless it is
            // "play_pass_subs". For example, "inapp" followed by "subs" throws, while "inapp"
            // followed by "play_pass_subs" passes.
            val firstParams = productParams[0]
            for (i in 0 until productParams.size) {
                val params = productParams[i]
                if (params == null) {
                    throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                }
                if (i != 0) {
                    val details = params.product
                    if (!details.productType.equals(firstParams.product.productType) && !details.productType.equals("play_pass_subs")) {
                        throw IllegalArgumentException("All products should have same ProductType.")
                    }
                }
            }
            // optString returns an empty string for a missing key, so two products without a
            // packageName count as equal. The comparison is skipped when either product is
            // "play_pass_subs".
            val packageName = firstParams.product.json.optString("packageName")
            for (params in productParams) {
                if (!firstParams.product.productType.equals("play_pass_subs") && !params.product.productType.equals("play_pass_subs")
                    && !packageName.equals(params.product.json.optString("packageName"))
                ) {
                    throw IllegalArgumentException("All products must have the same package name.")
                }
            }
            val flowParams = PurchaseFlowParams()
            // True only when the first product's JSON has a non-empty packageName. The
            // hasExtraParams check later counts this flag.
            flowParams.hasPackageName = hasProducts && !productParams[0].product.json.optString("packageName").isEmpty()
            flowParams.accountId = null
            flowParams.profileId = null
            val hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
            val hasExternalTransaction = !TextUtils.isEmpty(null)
            if (hasOldPurchase && hasExternalTransaction) {
                throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
            }
            // Every field of the update is left at null or 0, so the later bundle code adds no
            // proration, old token or external transaction entries from it.
            val update = SubscriptionUpdate(null as Any?)
            update.oldPurchaseToken = null
            update.replacementMode = 0
            update.prorationMode = 0
            update.externalTransactionId = null
            flowParams.updateParams = update
            // The SKU list is set empty, so further down the ProductParams branch of the bundle
            // code is the one that runs.
            flowParams.skuDetailsList = ArrayList<Any?>()
            flowParams.offerPersonalized = false
            flowParams.productParamsList = zzaf.zzj(productParams)
            val client = manager.client
            val launchResult: BillingResponse = run launch@{
                // A missing broadcast manager or purchases listener returns listenerMissing
                // without calling notifyResult. Every later failure both logs and notifies.
                if (client.broadcastManager == null || (client.broadcastManager.receiver as PurchaseReceiver).purchasesListener == null) {
                    val logger = client.logger
                    val result = BillingResponses.listenerMissing
                    logger.log(SharedUtils.failureEvent(12, 2, result))
                    return@launch result
                }
                if (!client.isReady()) {
                    val logger = client.logger
                    val result = BillingResponses.serviceDisconnected
                    logger.log(SharedUtils.failureEvent(2, 2, result))
                    client.notifyResult(result)
                    return@launch result
                }
                val skuDetailsList = ArrayList<Any?>()
                skuDetailsList.addAll(flowParams.skuDetailsList as ArrayList<*>)
                val productParamsList = flowParams.productParamsList as List<*>
                RuntimeChecks.expectNull(zzak.zza(skuDetailsList, null))
                val firstProduct = zzak.zza(productParamsList, null) as ProductParams
                val details = firstProduct.product
                val productId = details.productId
                val productType = details.productType
                // A "subs" product needs subscriptionsSupported; other types skip this check.
                if (productType.equals("subs") && !client.subscriptionsSupported) {
                    zzb.zzk("BillingClient", "Current client doesn't support subscriptions.")
                    val logger = client.logger
                    val result = BillingResponses.subscriptionsNotSupported
                    logger.log(SharedUtils.failureEvent(9, 2, result))
                    client.notifyResult(result)
                    return@launch result
                }
                // With the values set above, hasExtraParams equals flowParams.hasPackageName. A
                // product JSON carrying a packageName therefore requires extraParamsSupported.
                val hasExtraParams = !(flowParams.accountId == null && flowParams.profileId == null
                        && (flowParams.updateParams as SubscriptionUpdate).let {
                            it.externalTransactionId == null && it.replacementMode == 0 && it.prorationMode == 0
                        }
                        && !flowParams.hasPackageName && !flowParams.offerPersonalized)
                if (hasExtraParams && !client.extraParamsSupported) {
                    zzb.zzk("BillingClient", "Current client doesn't support extra params for buy intent.")
                    val logger = client.logger
                    val result = BillingResponses.extraParamsNotSupported
                    logger.log(SharedUtils.failureEvent(18, 2, result))
                    client.notifyResult(result)
                    return@launch result
                }
                // skuDetailsList is copied from the empty list set above, so this multi-item check
                // does not fire for makePurchase.
                if (skuDetailsList.size > 1 && !client.multiItemSupported) {
                    zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.")
                    val logger = client.logger
                    val result = BillingResponses.multiItemNotSupported
                    logger.log(SharedUtils.failureEvent(19, 2, result))
                    client.notifyResult(result)
                    return@launch result
                }
                // The list holds one entry, so the client must report productDetailsSupported.
                if (!productParamsList.isEmpty() && !client.productDetailsSupported) {
                    zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.")
                    val logger = client.logger
                    val result = BillingResponses.productDetailsNotSupported
                    logger.log(SharedUtils.failureEvent(20, 2, result))
                    client.notifyResult(result)
                    return@launch result
                }
                val future: Future<*>?
                val failureReason: Int
                // With extra params supported, the call carries a Bundle and uses failure reason
                // 78. Otherwise the plain BuyIntentCall is sent with 0 and failure reason 80.
                if (client.extraParamsSupported) {
                    val pendingPurchases = client.pendingPurchasesEnabled
                    val alternativeBilling = client.alternativeBillingEnabled
                    val libraryVersion = client.libraryVersion
                    val bundle = Bundle()
                    bundle.putString("playBillingLibraryVersion", libraryVersion)
                    val updateParams = flowParams.updateParams as SubscriptionUpdate
                    // prorationMode takes priority over replacementMode, and both are written
                    // under the "prorationMode" key. Both are 0 here, so neither is written.
                    if (updateParams.prorationMode != 0) {
                        bundle.putInt("prorationMode", updateParams.prorationMode)
                    } else if (updateParams.replacementMode != 0) {
                        bundle.putInt("prorationMode", updateParams.replacementMode)
                    }
                    if (!TextUtils.isEmpty(flowParams.accountId as String?)) {
                        bundle.putString("accountId", flowParams.accountId as String?)
                    }
                    if (!TextUtils.isEmpty(flowParams.profileId as String?)) {
                        bundle.putString("obfuscatedProfileId", flowParams.profileId as String?)
                    }
                    if (flowParams.offerPersonalized) {
                        bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putStringArrayList("skusToReplace", ArrayList(Arrays.asList(*arrayOf<String?>(null))))
                    }
                    if (!TextUtils.isEmpty(updateParams.oldPurchaseToken as String?)) {
                        bundle.putString("oldSkuPurchaseToken", updateParams.oldPurchaseToken as String?)
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("oldSkuPurchaseId", null)
                    }
                    if (!TextUtils.isEmpty(updateParams.externalTransactionId as String?)) {
                        bundle.putString("originalExternalTransactionId", updateParams.externalTransactionId as String?)
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("paymentsPurchaseParams", null)
                    }
                    // Both flags are copied from the client into the bundle only when they are
                    // true.
                    if (pendingPurchases) {
                        bundle.putBoolean("enablePendingPurchases", true)
                    }
                    if (alternativeBilling) {
                        bundle.putBoolean("enableAlternativeBilling", true)
                    }
                    if (!skuDetailsList.isEmpty()) {
                        val skuDetailsTokens = ArrayList<String>()
                        ArrayList<String>()
                        ArrayList<String>()
                        ArrayList<String>()
                        ArrayList<String>()
                        val iterator = skuDetailsList.iterator()
                        if (iterator.hasNext()) {
                            RuntimeChecks.expectNull(iterator.next())
                            throw NullPointerException()
                        }
                        if (!skuDetailsTokens.isEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                        }
                        if (skuDetailsList.size > 1) {
                            val additionalSkus = ArrayList<String>(skuDetailsList.size - 1)
                            val additionalSkuTypes = ArrayList<String>(skuDetailsList.size - 1)
                            if (1 < skuDetailsList.size) {
                                RuntimeChecks.expectNull(skuDetailsList[1])
                                throw NullPointerException()
                            }
                            bundle.putStringArrayList("additionalSkus", additionalSkus)
                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                        }
                    } else {
                        // Capacity is size minus one, so one product gives an empty additionalSkus
                        // list. Only entries after the first go there.
                        val additionalSkus = ArrayList<String>(productParamsList.size - 1)
                        val additionalSkuTypes = ArrayList<String>(productParamsList.size - 1)
                        val detailsTokens = ArrayList<String>()
                        val offerTokens = ArrayList<String>()
                        val serializedDocIds = ArrayList<String>()
                        // For each product, the offer token is always added, while the details
                        // token and serialized doc id are added only when non-empty. With one
                        // product, offerTokens holds exactly one token.
                        for (index in 0 until productParamsList.size) {
                            val params = productParamsList[index] as ProductParams
                            val productDetails = params.product
                            if (!productDetails.detailsToken.isEmpty()) {
                                detailsTokens.add(productDetails.detailsToken)
                            }
                            offerTokens.add(params.offerToken)
                            if (!TextUtils.isEmpty(productDetails.serializedDocId)) {
                                serializedDocIds.add(productDetails.serializedDocId)
                            }
                            if (index > 0) {
                                additionalSkus.add((productParamsList[index] as ProductParams).product.productId)
                                additionalSkuTypes.add((productParamsList[index] as ProductParams).product.productType)
                            }
                        }
                        // This key is always written in this branch, so the next check requires
                        // offerTokenListSupported whenever products are passed.
                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens)
                        if (!detailsTokens.isEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", detailsTokens)
                        }
                        if (!serializedDocIds.isEmpty()) {
                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                        }
                        if (!additionalSkus.isEmpty()) {
                            bundle.putStringArrayList("additionalSkus", additionalSkus)
                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                        }
                    }
                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.offerTokenListSupported) {
                        val logger = client.logger
                        val result = BillingResponses.offerTokenListNotSupported
                        logger.log(SharedUtils.failureEvent(21, 2, result))
                        client.notifyResult(result)
                        return@launch result
                    }
                    val hasSkuPackageName: Boolean
                    // hasSkuPackageName later selects request version 15 when the client supports
                    // SKU package names.
                    if (!TextUtils.isEmpty(firstProduct.product.json.optString("packageName"))) {
                        bundle.putString("skuPackageName", firstProduct.product.json.optString("packageName"))
                        hasSkuPackageName = true
                    } else {
                        hasSkuPackageName = false
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("accountName", null)
                    }
                    // A "PROXY_PACKAGE" extra on the host activity's intent is forwarded together
                    // with that package's versionName. If the package is not installed, the
                    // version is stored as "package not found".
                    val intent = activity.intent
                    if (intent == null) {
                        zzb.zzk("BillingClient", "Activity's intent is null.")
                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                        val proxyPackage = intent.getStringExtra("PROXY_PACKAGE")
                        bundle.putString("proxyPackage", proxyPackage)
                        try {
                            bundle.putString(
                                "proxyPackageVersion",
                                client.context.packageManager.getPackageInfo(proxyPackage!!, 0).versionName
                            )
                        } catch (e: PackageManager.NameNotFoundException) {
                            bundle.putString("proxyPackageVersion", "package not found")
                        }
                    }
                    // Picks the first option that applies, checked from the top. For example,
                    // productDetailsSupported with one product gives 17. Without that,
                    // skuPackageNameSupported with a package name gives 15, then pending purchases
                    // gives 9, and otherwise it is 6.
                    val requestVersion = if (client.productDetailsSupported && !productParamsList.isEmpty()) 17
                    else if (client.skuPackageNameSupported && hasSkuPackageName) 15
                    else if (client.pendingPurchasesEnabled) 9
                    else 6
                    // The call runs on the client's handler with a 5000 ms limit, and get() below
                    // waits the same 5000 ms.
                    future = client.submit(
                        BuyIntentExtraParamsCall(client, requestVersion, productId, productType, flowParams, bundle),
                        5000L, null, client.handler
                    )
                    failureReason = 78
                } else {
                    future = client.submit(BuyIntentCall(client, productId, productType, 0), 5000L, null, client.handler)
                    failureReason = 80
                }
                try {
                    if (future != null) {
                        val response = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                        val responseCode = zzb.zzb(response, "BillingClient")
                        val debugMessage = zzb.zzg(response, "BillingClient")
                        // A non-zero response code ends the attempt. The logged event uses 23 when
                        // a response Bundle arrived, otherwise the branch's failureReason of 78 or
                        // 80.
                        if (responseCode != 0) {
                            zzb.zzk("BillingClient", "Unable to buy item, Error response code: $responseCode")
                            val result = BillingResponses.of(responseCode, debugMessage)
                            client.logger.log(SharedUtils.failureEvent(if (response != null) 23 else failureReason, 2, result))
                            client.notifyResult(result)
                            return@launch result
                        }
                        // On success, the PendingIntent under "BUY_INTENT" is forwarded to
                        // ProxyBillingActivity, started from the current activity.
                        val buyIntent = Intent(activity, ProxyBillingActivity::class.java)
                        buyIntent.putExtra("BUY_INTENT", response!!.getParcelable<PendingIntent>("BUY_INTENT"))
                        activity.startActivity(buyIntent)
                        return@launch BillingResponses.ok
                    }
                    // A null future from submit is reported as serviceDisconnected.
                    val logger = client.logger
                    val result = BillingResponses.serviceDisconnected
                    logger.log(SharedUtils.failureEvent(25, 2, result))
                    client.notifyResult(result)
                    return@launch result
                } catch (e: Exception) {
                    // Timeouts and cancellations map to serviceTimeout. Any other exception maps
                    // to serviceDisconnected.
                    if (e is TimeoutException || e is CancellationException) {
                        zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                        val logger = client.logger
                        val result = BillingResponses.serviceTimeout
                        logger.log(SharedUtils.failureEvent(4, 2, result))
                        client.notifyResult(result)
                        return@launch result
                    }
                    zzb.zzl("BillingClient", "Exception while launching billing flow. Try to reconnect", e)
                    val logger = client.logger
                    val result = BillingResponses.serviceDisconnected
                    logger.log(SharedUtils.failureEvent(5, 2, result))
                    client.notifyResult(result)
                    return@launch result
                }
            }
            // PurchaseLaunched is posted once the launch block returns, whichever BillingResponse
            // it produced. The argument checks before the block throw instead of returning, so
            // they skip this post.
            manager.purchaseState.post(PurchaseLaunched)
        } else {
            // The error is logged with a Throwable labelled "makePurchase", and the user sees a
            // string resource through showSnackbar.
            Logs.tree.error("User can not make purchase: ", Throwable("makePurchase"))
            val message = getString(2132017604)
            showSnackbar(message)
        }
    }

    // Shows an indefinite message anchored to the guideline and keeps a reference to it
    fun showSnackbar(message: String) {
        // viewLifecycleOwner throws when the fragment has no view, so this must run while the view
        // exists. Each call replaces lastSnackbar, so only the newest message is kept.
        val guideline: Guideline = binding.guideline
        val owner = viewLifecycleOwner
        lastSnackbar = SnackbarFactory.make(
            guideline, null, 2131231157, null, 1, 2131099765, -2, null, owner, message, null, { }, 21802
        )
    }

    /*
     * The first commit's credits state renderer (BranchedCallback kind 1) reads the screen under
     * these names: inside onboarding, a message in the snackbar, the offers list's adapter and the
     * message shown last.
     */
    fun r0(): Boolean = isInOnboarding

    /**
     * Only delegates to showSnackbar, so the same view-lifecycle precondition applies.
     */
    fun t0(message: String) = showSnackbar(message)

    @JvmField
    val L0: vi4 = vi4 { productItems }

    /**
     * Returns null until showSnackbar has run at least once; after that, it returns the most
     * recent message.
     */
    fun getLastMessage(): BalloonUtils? = if (::lastSnackbar.isInitialized) lastSnackbar else null
}

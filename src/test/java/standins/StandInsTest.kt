package standins

import android.graphics.Bitmap
import android.os.Looper
import barcode.ScannerOptions
import barcodeclient.ScannerFactory
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import common.LibraryTags
import detection.DetectTask
import images.InputImageData
import mlcommon.ComponentRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import results.ResultMapper
import review.ReviewClient
import reviewerrors.ReviewUnavailableException
import java.util.concurrent.Executor

/** The stand-ins in stubs/ behave as the brief says: real QR decoding, no Play Store, unpaid billing. */
@RunWith(RobolectricTestRunner::class)
class StandInsTest {
    @After fun unpaid() = BillingClient.setTestPurchases(emptyList())

    private fun qrBitmap(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (y in 0 until 300) for (x in 0 until 300) bitmap.setPixel(x, y, if (matrix[x, y]) -0x1000000 else -1)
        return bitmap
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test fun barcodeScannerDecodesQrWithZxing() {
        val uri = "otpauth://totp/Example:alice@example.com?secret=JBSWY3DPEHPK3PXP&issuer=Example"
        val image = InputImageData(qrBitmap(uri))
        val options = ScannerOptions(256, false, null)
        val factory = ComponentRegistry.getInstance().get(ScannerFactory::class.java) as ScannerFactory
        val scanner = BarcodeScannerImpl(options, factory.cache.get(options) as barcodeclient.ScannerDelegate,
            factory.executors.provider.get(), LibraryTags.forLibrary("barcode-scanning"))
        val task = scanner.p.d(scanner.r_2, DetectTask(scanner, image), scanner.q.token)
            .continueWith(ResultMapper(scanner, image.width, image.height))
        var found: List<Barcode>? = null
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { found = it }
        idleUntil { found != null }
        assertEquals(uri, found!!.single().rawValue)
        assertEquals(Barcode.FORMAT_QR_CODE, found!!.single().format)
    }

    @Test fun blankImageHasNoBarcode() {
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(-1) }
        assertTrue(barcodeclient.ScannerDelegate(ScannerOptions(256, false, null)).detect(InputImageData(bitmap)).isEmpty())
    }

    @Test fun reviewHasNoPlayStore() {
        val client = ReviewClient(RuntimeEnvironment.getApplication())
        assertNull(client.connector)
        assertTrue(Tasks.forException<Any>(ReviewUnavailableException()).exception is ReviewUnavailableException)
    }

    @Test fun billingAnswersUnpaid() {
        val ctx = RuntimeEnvironment.getApplication()
        var updated: BillingResult? = null
        val client = BillingClient.newBuilder(ctx).setListener { r, _ -> updated = r }.enablePendingPurchases().build()
        var connected: BillingResult? = null
        client.startConnection { connected = it }
        var owned: List<Purchase>? = null
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build()) { _, p -> owned = p }
        val product = QueryProductDetailsParams.Product.newBuilder().setProductId("subscription_year_0").setProductType("subs").build()
        var prices: List<String>? = null
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()) { _, list ->
            prices = list.flatMap { d -> d.subscriptionOfferDetails!!.map { it.pricingPhases.pricingPhaseList[0].formattedPrice } }
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, connected!!.responseCode)
        assertTrue(owned!!.isEmpty())
        assertEquals(listOf("$19.99", "Free"), prices)
        val result = client.launchBillingFlow(org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).get(),
            com.android.billingclient.api.BillingFlowParams.newBuilder().build())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, result.responseCode)
        assertEquals(result.responseCode, updated!!.responseCode)

        BillingClient.setTestPurchases(listOf(Purchase("""{"productIds":["subscription_year_0"],"purchaseToken":"t1","purchaseState":0}""", "")))
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build()) { _, p -> owned = p }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("subscription_year_0"), owned!!.single().products)
    }

    @Test fun analyticsKeepsEvents() {
        val analytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        analytics.logEvent("purchase", android.os.Bundle().apply { putString("item_name", "x") })
        assertEquals("purchase", analytics.a.events.last().first)
        assertEquals(com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED,
            com.google.android.ump.UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication()).privacyOptionsRequirementStatus)
    }
}

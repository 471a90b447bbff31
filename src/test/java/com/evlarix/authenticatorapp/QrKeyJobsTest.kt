/*
 * Tests adding a TOTP key from a QR code, either picked as a PNG through the scanner's Import
 * button or fed to the live camera preview as a raw frame. Each test reaches the camera screen
 * with openScanner, builds the code with qr, then waits for the view model to reach the account
 * form or for the no-QR dialog. The form's accountData and fields are compared with the URI's
 * parameters and defaults, and Done is checked through the stored keys and the list's codes. The
 * camera test reaches the ZXing camera manager by reflection, both to feed a frame and to watch
 * each camera being released.
 */
package com.evlarix.authenticatorapp

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.graphics.drawable.BitmapDrawable
import android.hardware.Camera
import android.net.Uri
import android.view.TextureView
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.backup.ScreenType
import app.keys.TotpGenerator
import com.evlarix.authenticatorapp.ui.account.AccountScreenView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.camera.CameraInstance
import com.journeyapps.barcodescanner.camera.CameraManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import testing.AppDriver
import java.io.File

/** A key from a QR code, read by the camera or from a picked image. */
@RunWith(RobolectricTestRunner::class)
class QrKeyJobsTest {
    @Before
    fun start() {
        AppDriver.onboardingSeen()
        // Second 60,000 is a multiple of both 30 and 60, so the clock sits at the start of a step
        // for every period used here: step 2000 for 30 s and step 1000 for 60 s.
        AppDriver.serverTimeAt(60_000L * 1000)
    }

    /**
     * The cast gives access to the form's binding and its accountData.
     */
    private fun MainActivity.form() = binding.accountScreenView as AccountScreenView

    /** The key list's visible add button, as the user taps it. */
    private fun openScanner(activity: MainActivity) {
        // One add button serves a list with keys and the other the empty list. Which one shows
        // depends on the stored keys, so the wait finds whichever becomes visible and taps it.
        val buttons = listOf(R.id.buttonAddKey, R.id.buttonAddKeyNoKeys).map { activity.findViewById<View>(it) }
        AppDriver.waitUntil { buttons.any { it.visibility == View.VISIBLE } }
        buttons.first { it.visibility == View.VISIBLE }.performClick()
        AppDriver.idle()
        assertEquals(ScreenType.CAMERA, activity.viewModel.currentScreen)
    }

    private fun qr(text: String, size: Int = 240): Bitmap {
        // encode returns a size×size BitMatrix, and each true cell becomes a black pixel. At the
        // default 240 px that is 57,600 pixels set one by one.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        return Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply {
            for (y in 0 until size) for (x in 0 until size) setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
    }

    /** Saves [bitmap] as a PNG file and picks it with the scanner's "Import", as the picker answers. */
    private fun pickImage(activity: MainActivity, bitmap: Bitmap) {
        // The PNG is written before the click, so the Uri handed back in the result already points
        // at a complete file.
        val file = File.createTempFile("picked", ".png", activity.cacheDir)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        activity.findViewById<View>(R.id.buttonImport).performClick()
        // Import must start an ACTION_GET_CONTENT request for a result. The test answers that same
        // request with RESULT_OK and the file's Uri, as a picker would.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private fun noQrDialogShown(activity: MainActivity): Boolean {
        // Gives false while there is no dialog. Otherwise the latest dialog must be showing with
        // the No_QR_Code title and No_QR_Code_Desc message, which is why tests reset ShadowDialog
        // before each expected dialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog? ?: return false
        return dialog.isShowing && shadowOf(dialog).title == activity.getString(R.string.No_QR_Code) &&
            dialog.findViewById<TextView>(android.R.id.message)!!.text == activity.getString(R.string.No_QR_Code_Desc)
    }

    /**
     * Unlike MainActivityStartTest's helper, this keeps rows whose code text is empty, so the
     * comparison also fails on a blank cell.
     */
    private fun codes(activity: MainActivity): List<String> = activity.findViewById<RecyclerView>(R.id.keysListView).let { list ->
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.codeText)?.text?.toString() }
    }

    @Test
    fun otpauthQrOpensTheFilledFormWithServiceIconAndDoneSavesTheKey() {
        val activity = AppDriver.launchMain()
        openScanner(activity)
        // The URI sets issuer, algorithm SHA256, 8 digits and a 60-second period, and the form
        // must take over each of them.
        pickImage(activity, qr("otpauth://totp/GitHub:alice?secret=JBFHX9CSUMMI2IFV&issuer=GitHub&algorithm=SHA256&digits=8&period=60"))
        AppDriver.waitUntil { activity.viewModel.currentScreen == ScreenType.ACCOUNT }
        val form = activity.form()
        with(form.binding) {
            assertEquals("GitHub", serviceEditText.text.toString())
            // The account field keeps the whole label, issuer prefix included.
            assertEquals("GitHub:alice", accountEditText.text.toString())
            assertEquals("JBFHX9CSUMMI2IFV", secretEditText.text.toString())
            assertEquals("60", intervalEditText.text.toString())
        }
        assertEquals(listOf("SHA256", 8, "github.com"), form.accountData.let { listOf(it.alg, it.numDigits, it.serviceDomain) })
        // The expected icon is the bundled asset for the domain asserted above. sameAs compares
        // pixels, so any other image fails the wait.
        val githubIcon = BitmapFactory.decodeStream(activity.assets.open("services/github.com.png"))
        AppDriver.waitUntil { (form.binding.serviceIcon.drawable as? BitmapDrawable)?.bitmap?.sameAs(githubIcon) == true }

        // Done saves the key; the list shows its code.
        activity.binding.topBar.binding.rightIcon1.performClick()
        // The top bar's rightIcon1 acts as Done on the form, and saving is asynchronous, hence the
        // wait.
        AppDriver.waitUntil { AppDriver.storedKeys().size == 1 }
        val saved = AppDriver.storedKeys().single()
        assertEquals(listOf("GitHub", "SHA256", 8, 60), listOf(saved.serviceName, saved.alg, saved.numDigits, saved.interval))
        // The code is computed from the stored key at the fixed clock. It equals what the list
        // shows only if the key was saved with the URI's 8 digits and 60-second period.
        val code = TotpGenerator(saved).currentCode()!!
        assertEquals(8, code.length)
        AppDriver.waitUntil { codes(activity) == listOf(code) }

        // A URI with only the secret: the defaults, no service and the key icon.
        openScanner(activity)
        // The URI carries only a label and a secret, with no issuer and no other parameters.
        pickImage(activity, qr("otpauth://totp/bob?secret=GEZDGNBVGY3TQOJQ"))
        AppDriver.waitUntil { activity.viewModel.currentScreen == ScreenType.ACCOUNT }
        // Missing parameters fall back to SHA1, 6 digits and 30 seconds. With no issuer, the
        // service name is empty and the domain is null.
        assertEquals(listOf("bob", "", "SHA1", 6, 30, null), form.accountData.let {
            listOf(it.encryptedUsername, it.serviceName, it.alg, it.numDigits, it.interval, it.serviceDomain)
        })
        // With no domain there is no bundled icon, so the icon view holds something other than a
        // bitmap.
        assertFalse(form.binding.serviceIcon.drawable is BitmapDrawable)
    }

    @Test
    fun qrTextsThatAreNoKeyOpenNothingAndShowNoQrCode() {
        val activity = AppDriver.launchMain()
        openScanner(activity)
        // Each text scans as a QR code but must be refused: plain text, a secret that is only a
        // space, a non-numeric digit count, and a period with a unit suffix.
        for (text in listOf(
            "Meeting room 4, 10:30",
            "otpauth://totp/alice?secret=%20&issuer=GitHub",
            "otpauth://totp/alice?secret=JBFHX9CSUMMI2IFV&digits=six",
            "otpauth://totp/alice?secret=JBFHX9CSUMMI2IFV&period=30s",
        )) {
            // Reset so the check below cannot be met by the dialog from the previous text.
            ShadowDialog.reset()
            pickImage(activity, qr(text))
            AppDriver.waitUntil { noQrDialogShown(activity) }
            // The text is the failure message, naming which input left the camera screen.
            assertEquals(text, ScreenType.CAMERA, activity.viewModel.currentScreen)
        }
    }

    @Test
    fun imageWithoutQrCodeOrTooSmallToScanShowsNoQrCode() {
        val activity = AppDriver.launchMain()
        openScanner(activity)
        // A plain white 200×200 image holds no QR code at all.
        pickImage(activity, Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) })
        AppDriver.waitUntil { noQrDialogShown(activity) }

        // ML Kit refuses images under 32 px: the detection fails, and the failure shows the same dialog.
        ShadowDialog.reset()
        pickImage(activity, Bitmap.createScaledBitmap(qr("otpauth://totp/a?secret=JBFHX9CSUMMI2IFV"), 31, 31, false))
        AppDriver.waitUntil { noQrDialogShown(activity) }
        assertEquals(ScreenType.CAMERA, activity.viewModel.currentScreen)
        assertTrue(AppDriver.storedKeys().isEmpty())
    }

    /**
     * getCameraManager is private on CameraInstance, so it is called by reflection. Each scanner
     * session has its own camera, which is why the camera is looked up again after every
     * reopening.
     */
    private fun managerOf(view: BarcodeView) = CameraInstance::class.java.getDeclaredMethod("getCameraManager")
        .apply { isAccessible = true }.invoke(view.cameraInstance) as CameraManager

    private fun cameraOf(view: BarcodeView) = managerOf(view).camera

    @Test
    fun cameraFrameWithQrOpensTheFilledFormAndBackReturnsToTheList() {
        // Registers a back-facing camera 0 with orientation 90, so the scanner has a camera to
        // open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        // A controller is kept so the activity can be paused, stopped and destroyed at the end.
        val main = Robolectric.buildActivity(MainActivity::class.java, AppDriver.context.packageManager.getLaunchIntentForPackage(AppDriver.context.packageName)).setup()
        val activity = main.get()
        openScanner(activity)
        // The capture manager asks for the camera; the user allows it.
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        // The request must ask for the camera permission alone. The test grants it in the shadow
        // application, then replays the result with the same request code so the capture manager
        // goes on.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(
            shadowOf(activity).lastRequestedPermission.requestCode, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
        // The display hands the preview its surface.
        val barcodeView = activity.findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scanner).barcodeView
        // The preview's first child is the TextureView that needs a surface before the camera can
        // start.
        val textureView = barcodeView.getChildAt(0) as TextureView
        val surface = SurfaceTexture(0)
        textureView.setSurfaceTexture(surface)
        // The listener is called by hand with the texture view's size, so the preview starts on
        // this surface.
        textureView.surfaceTextureListener!!.onSurfaceTextureAvailable(surface, textureView.width, textureView.height)
        AppDriver.waitUntil { barcodeView.isPreviewActive }

        // The camera delivers one NV21 preview frame whose luminance holds the QR code.
        val manager = managerOf(barcodeView)
        val size = manager.naturalPreviewSize
        val code = qr("otpauth://totp/Dropbox:carol?secret=GEZDGNBVGY3TQOJQ&issuer=Dropbox&algorithm=SHA512", 120)
        // NV21 holds width×height luminance bytes, followed by half as many interleaved chroma
        // bytes. Here -1 is luminance 255 (white) and -128 is 0x80, the neutral chroma value. For
        // a 640×480 preview that is 307,200 + 153,600 = 460,800 bytes.
        val frame = ByteArray(size.width * size.height * 3 / 2) { if (it < size.width * size.height) -1 else -128 }
        // The 120 px code is centred: for a 640×480 preview, left is 260 and top is 180.
        val left = (size.width - 120) / 2
        val top = (size.height - 120) / 2
        for (y in 0 until 120) for (x in 0 until 120) {
            // Only black modules are written, as luminance 0, into the white Y plane; chroma stays
            // neutral.
            if (code.getPixel(x, y) == Color.BLACK) frame[(top + y) * size.width + left + x] = 0
        }
        shadowOf(manager.camera).invokePreviewCallback(frame)
        AppDriver.waitUntil { activity.viewModel.currentScreen == ScreenType.ACCOUNT }
        // The URI has no digits or period, so 6 and 30 are the defaults, while SHA512 comes from
        // its algorithm parameter.
        assertEquals(listOf("Dropbox", "Dropbox:carol", "GEZDGNBVGY3TQOJQ", "SHA512", 6, 30, "dropbox.com"), activity.form().accountData.let {
            listOf(it.serviceName, it.encryptedUsername, it.encryptedSecret, it.alg, it.numDigits, it.interval, it.serviceDomain)
        })
        assertEquals("Dropbox", activity.form().binding.serviceEditText.text.toString())

        // The form's back, then the scanner's back button, return to the list and close the camera.
        activity.binding.topBar.binding.leftIcon1.performClick()
        openScanner(activity)
        AppDriver.waitUntil { barcodeView.isPreviewActive }
        // Taken once the preview is active again, so it is this session's camera and not the first
        // scan's.
        val second = shadowOf(cameraOf(barcodeView))
        // The top bar's leftIcon1 is back on whichever screen is open: above it left the form,
        // here it leaves the scanner.
        activity.binding.topBar.binding.leftIcon1.performClick()
        AppDriver.idle()
        assertEquals(ScreenType.LIST, activity.viewModel.currentScreen)
        AppDriver.waitUntil { second.isReleased }

        // Destroying MainActivity while the scanner runs releases the camera.
        openScanner(activity)
        AppDriver.waitUntil { barcodeView.isPreviewActive }
        val third = shadowOf(cameraOf(barcodeView))
        // pause, stop and destroy run in that order while the scanner is open, so the camera must
        // be released by MainActivity's teardown.
        main.pause().stop().destroy()
        AppDriver.waitUntil { third.isReleased }
    }
}

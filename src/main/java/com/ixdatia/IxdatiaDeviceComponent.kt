/*
 * Registers the app's device with the services API and reads or changes its tags, do-not-disturb
 * period and user data, sending JSON through HttpURLConnection and Moshi. register creates the
 * server device through POST /push only when SharedPreferences hold none, then saves it there as
 * StoredDevice JSON. Every other call builds /push/<id> from that saved record, so configure and
 * then register must come first, or a checkNotNull throws IllegalStateException. All requests go
 * through send, which turns a status outside 2xx into an IOException. Each callback form passes
 * launchCall a wrapper object for its suspend form, plus wrappers for the callback's onSuccess and
 * onFailure.
 */
package com.ixdatia

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.ixdatia.internal.getMoshi
import com.ixdatia.internal.network.push.CreateDeviceResponse
import com.ixdatia.internal.network.push.DeviceTagsPayload
import com.ixdatia.internal.network.push.DeviceTagsResponse
import com.ixdatia.internal.network.push.DeviceUserDataResponse
import com.ixdatia.internal.network.push.UpdateDeviceDoNotDisturbPayload
import com.ixdatia.internal.network.push.UpdateDevicePayload
import com.ixdatia.internal.network.push.UpdateDeviceUserPayload
import com.ixdatia.internal.storage.preferences.entities.StoredDevice
import com.ixdatia.models.IxdatiaDoNotDisturb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.TimeZone

/**
 * The device's calls to the services API. Each call has a suspend form, which throws on failure,
 * and a callback form, which runs on a background thread and reports to an [IxdatiaCallback].
 * Every call but [register] needs a registered device.
 */
public object IxdatiaDeviceComponent {

    private const val SDK_VERSION = "1.0.0"
    /**
     * Changing the file name or key makes an installed app find no stored device, so its next
     * register creates a new server device.
     */
    private const val PREFERENCES_NAME = "com.ixdatia"
    private const val DEVICE_KEY = "device"

    /**
     * SupervisorJob keeps one failed call from cancelling the scope, so later callback calls still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val storedDeviceAdapter by lazy { Ixdatia.getMoshi().adapter(StoredDevice::class.java) }

    /**
     * Registers the device for the user, or anonymously when both are null. The device is created
     * on the server only when none is stored yet.
     */
    public suspend fun register(userId: String?, userName: String?) {
        // A second register reuses the stored id and only updates the user.
        val device = storedDevice() ?: createDevice()
        // The PUT runs before the save, so if it throws, the preferences keep the previous record
        // and the error reaches the caller or onFailure.
        send("PUT", "/push/${device.id}", UpdateDeviceUserPayload(userId, userName))
        // apply updates the in-memory preferences at once and writes the file later, so an
        // immediate devicePath already sees this id.
        preferences().edit()
            .putString(DEVICE_KEY, storedDeviceAdapter.toJson(device.copy(userId = userId, userName = userName)))
            .apply()
    }

    public fun register(userId: String?, userName: String?, callback: IxdatiaCallback<Unit>): Unit = launchCall(
        { IxdatiaDeviceComponentRegisterCall(this)(userId, userName) },
        IxdatiaDeviceComponentRegisterOnSuccess(callback),
        IxdatiaDeviceComponentRegisterOnFailure(callback),
    )

    public suspend fun fetchTags(): List<String> = receive<DeviceTagsResponse>("${devicePath()}/tags").tags

    public fun fetchTags(callback: IxdatiaCallback<List<String>>): Unit = launchCall(
        IxdatiaDeviceComponentFetchTagsCall(this),
        IxdatiaDeviceComponentFetchTagsOnSuccess(callback),
        IxdatiaDeviceComponentFetchTagsOnFailure(callback),
    )

    /**
     * Delegates to addTags, so addTag("news") sends the same request as addTags(listOf("news")).
     */
    public suspend fun addTag(tag: String): Unit = addTags(listOf(tag))

    public fun addTag(tag: String, callback: IxdatiaCallback<Unit>): Unit = launchCall(
        { IxdatiaDeviceComponentAddTagCall(this)(tag) },
        IxdatiaDeviceComponentAddTagOnSuccess(callback),
        IxdatiaDeviceComponentAddTagOnFailure(callback),
    )

    public suspend fun addTags(tags: List<String>) {
        send("PUT", "${devicePath()}/addtags", DeviceTagsPayload(tags))
    }

    public fun addTags(tags: List<String>, callback: IxdatiaCallback<Unit>): Unit = launchCall(
        { IxdatiaDeviceComponentAddTagsCall(this)(tags) },
        IxdatiaDeviceComponentAddTagsOnSuccess(callback),
        IxdatiaDeviceComponentAddTagsOnFailure(callback),
    )

    public suspend fun clearTags() {
        // A null body skips the request entity, so this PUT carries no Content-Type or JSON.
        send("PUT", "${devicePath()}/cleartags", null)
    }

    public fun clearTags(callback: IxdatiaCallback<Unit>): Unit = launchCall(
        IxdatiaDeviceComponentClearTagsCall(this),
        IxdatiaDeviceComponentClearTagsOnSuccess(callback),
        IxdatiaDeviceComponentClearTagsOnFailure(callback),
    )

    /**
     * Returns null when the device has no do-not-disturb period.
     */
    public suspend fun fetchDoNotDisturb(): IxdatiaDoNotDisturb? =
        receive<UpdateDeviceDoNotDisturbPayload>("${devicePath()}/dnd").dnd

    /**
     * On success the callback may receive null, which means no period is set, not a failure.
     */
    public fun fetchDoNotDisturb(callback: IxdatiaCallback<IxdatiaDoNotDisturb?>): Unit = launchCall(
        IxdatiaDeviceComponentFetchDoNotDisturbCall(this),
        IxdatiaDeviceComponentFetchDoNotDisturbOnSuccess(callback),
        IxdatiaDeviceComponentFetchDoNotDisturbOnFailure(callback),
    )

    public suspend fun clearDoNotDisturb() {
        // Targets the device path itself, not a sub-path, with the do-not-disturb field null.
        send("PUT", devicePath(), UpdateDeviceDoNotDisturbPayload(null))
    }

    public fun clearDoNotDisturb(callback: IxdatiaCallback<Unit>): Unit = launchCall(
        IxdatiaDeviceComponentClearDoNotDisturbCall(this),
        IxdatiaDeviceComponentClearDoNotDisturbOnSuccess(callback),
        IxdatiaDeviceComponentClearDoNotDisturbOnFailure(callback),
    )

    /**
     * Returns the user data of the device; keys whose value is null are left out.
     */
    public suspend fun fetchUserData(): Map<String, String> =
        receive<DeviceUserDataResponse>("${devicePath()}/userdata").userData.orEmpty()
            .mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

    public fun fetchUserData(callback: IxdatiaCallback<Map<String, String>>): Unit = launchCall(
        IxdatiaDeviceComponentFetchUserDataCall(this),
        IxdatiaDeviceComponentFetchUserDataOnSuccess(callback),
        IxdatiaDeviceComponentFetchUserDataOnFailure(callback),
    )

    /**
     * Runs a call in the background and hands its result to onSuccess, or its error to onFailure.
     */
    private fun <T> launchCall(call: suspend () -> T, onSuccess: (T) -> Unit, onFailure: (Exception) -> Unit) {
        // Nothing keeps or cancels the launched job, and both callback methods run on an IO
        // thread, not the main thread.
        scope.launch {
            val result = try {
                call()
            } catch (e: Exception) {
                onFailure(e)
                // Returning here keeps onSuccess from also running after a failure.
                return@launch
            }
            // This runs outside the try, so an exception from the app's onSuccess is not passed on
            // to onFailure.
            onSuccess(result)
        }
    }

    private suspend fun createDevice(): StoredDevice {
        val context = context()
        val locale = Locale.getDefault()
        // timeZoneOffset is hours from UTC. A UTC+5:30 zone gives 19,800,000 / 3,600,000.0 = 5.5,
        // and getOffset counts daylight saving at this moment.
        val payload = UpdateDevicePayload(
            language = locale.language,
            region = locale.country,
            platform = "Android",
            osVersion = Build.VERSION.RELEASE,
            sdkVersion = SDK_VERSION,
            appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty(),
            deviceString = "${Build.MANUFACTURER} ${Build.MODEL}",
            timeZoneOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3_600_000.0,
            framework = null,
            frameworkVersion = null,
        )
        // The reply must carry device.deviceID; without it the generated adapter throws.
        val response = decode<CreateDeviceResponse>(send("POST", "/push", payload))
        // The user fields start null; register fills them in the copy it saves.
        return StoredDevice(
            id = response.device.deviceId,
            userId = null,
            userName = null,
            timeZoneOffset = payload.timeZoneOffset,
            osVersion = payload.osVersion,
            sdkVersion = payload.sdkVersion,
            appVersion = payload.appVersion,
            deviceString = payload.deviceString,
            language = payload.language,
            region = payload.region,
            dnd = null,
            userData = emptyMap(),
        )
    }

    private fun context(): Context = checkNotNull(Ixdatia.context) { "Ixdatia.configure was not called." }

    private fun preferences(): SharedPreferences = context().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private fun storedDevice(): StoredDevice? = preferences().getString(DEVICE_KEY, null)?.let { storedDeviceAdapter.fromJson(it) }

    /**
     * Reads and parses the stored JSON on every call; an id of abc gives /push/abc.
     */
    private fun devicePath(): String = "/push/" + checkNotNull(storedDevice()) { "The device is not registered." }.id

    /**
     * reified keeps T for decode. T::class.java has no type arguments, so T must be a non-generic
     * response class.
     */
    private suspend inline fun <reified T> receive(path: String): T = decode(send("GET", path, null))

    /**
     * checkNotNull turns a body of JSON null into IllegalStateException.
     */
    private inline fun <reified T> decode(json: String): T = checkNotNull(Ixdatia.getMoshi().adapter(T::class.java).fromJson(json))

    /**
     * Sends one request with the body as JSON and returns the response body; a status outside 2xx
     * throws an IOException.
     */
    private suspend fun send(method: String, path: String, body: Any?): String = withContext(Dispatchers.IO) {
        // configure removed any trailing slash and every path starts with /, so the two join with
        // exactly one slash.
        val servicesUrl = checkNotNull(Ixdatia.servicesUrl) { "Ixdatia.configure was not called." }
        val connection = URL(servicesUrl + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                // body.javaClass picks the adapter from the runtime class, so each payload uses
                // its generated adapter; toByteArray encodes the JSON as UTF-8.
                connection.outputStream.use { it.write(Ixdatia.getMoshi().adapter(body.javaClass).toJson(body).toByteArray()) }
            }
            val status = connection.responseCode
            // Any status outside 200 to 299, such as 404, throws here before the response body is
            // read.
            if (status !in 200..299) throw IOException("$method $path failed with HTTP $status.")
            connection.inputStream.use { it.readBytes().decodeToString() }
        } finally {
            // Runs on success and failure alike, after the body has been read.
            connection.disconnect()
        }
    }
}

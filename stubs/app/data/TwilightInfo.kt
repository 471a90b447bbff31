// Stand-in for appcompat's TwilightManager.TwilightState (renamed app.data.TwilightInfo).
package app.data

class TwilightInfo {
    var isNight = false
    var nextUpdate = 0L
}

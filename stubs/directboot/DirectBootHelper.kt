// Stand-in for the shadowsocks VPN core's direct-boot support, written from this app's calls.
// This app never starts the VPN before the user unlocks the device (DataStore.directBootAware is
// false), so there is no boot-time copy of the profile to update.
package directboot

object DirectBootHelper {
    fun update() {}
}

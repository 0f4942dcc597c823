// Stand-in for the shadowsocks VPN core's VPN permission screen, written from this app's calls:
// the activity whose permission result SwitchCallback (kind 1) handles. Nothing in this app starts
// it; VpnFragment asks for the permission itself.
package com.github.shadowsocks

import androidx.activity.ComponentActivity

class VpnRequestActivity : ComponentActivity()

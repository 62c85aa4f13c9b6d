// Stand-in for Agora RTC's client role options (io.agora.rtc:full-sdk): the type the app's
// onClientRoleChanged handler names; it reads nothing from it.
package io.agora.rtc2;

public class ClientRoleOptions {
}

/*
 * Holds the four compile-time text constants that ContactColumn shows, in the order declared here.
 */
package pl.evdedex.rockradio.ui.composables.views.contact

object ContactData {
    const val street = "ul. Przykładowa 1/2"
    const val city = "00-000 Miasto"
    const val phoneFirst = "tel. (00) 0000000"
    const val phoneSecond = "e-mail: contact@station.example"
}

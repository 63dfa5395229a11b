/*
 * Contract for posting one snackbar message and clearing it.
 */
package pl.evdedex.rockradio.infrastructure.snackbar

interface ISnackManager {

    fun addMessage(message: SnackbarMessage)

    fun removeMessage()

}

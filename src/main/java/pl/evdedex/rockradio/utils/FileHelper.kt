/*
 * Deletes the file at the given path, returning true on success and false, after printing the
 * stack trace, when any exception is thrown.
 */
package pl.evdedex.rockradio.utils

import java.nio.file.Files
import java.nio.file.Paths

import kotlin.io.NoSuchFileException

object FileHelper {
    fun deleteFile(path: String): Boolean {
        return try {
            Files.delete(Paths.get(path))
            true
        } catch (e: NoSuchFileException) {
            e.printStackTrace()
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}

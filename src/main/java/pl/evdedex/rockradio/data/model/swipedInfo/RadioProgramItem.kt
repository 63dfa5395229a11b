package pl.evdedex.rockradio.data.model.swipedInfo

import pl.evdedex.rockradio.data.model.podcast.Image

/**
 * start and end are seconds since midnight.
 */
data class RadioProgramItem(
    val start: Int,
    val end: Int,
    val program: Program,
    val people: List<Person>
)

data class Program(val name: String, val image: Image)

data class Person(val name: String)

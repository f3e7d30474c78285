package unnamed

/**
 * The app's change log, newest first: each entry's title and text (raw string ids, the same pairs
 * InitializerKind's default branch builds).
 */
val versionHistory: List<GenieVersionInfo> = listOf(
    GenieVersionInfo(2132017816, 2132017782),
    GenieVersionInfo(2132017815, 2132017781),
    GenieVersionInfo(2132017814, 2132017780),
    GenieVersionInfo(2132017812, 2132017778),
    GenieVersionInfo(2132017811, 2132017777),
    GenieVersionInfo(2132017810, 2132017776),
    GenieVersionInfo(2132017809, 2132017775),
    GenieVersionInfo(2132017808, 2132017774),
    GenieVersionInfo(2132017807, 2132017773),
    GenieVersionInfo(2132017806, 2132017772),
    GenieVersionInfo(2132017805, 2132017771),
    GenieVersionInfo(2132017804, 2132017770),
    GenieVersionInfo(2132017803, 2132017769),
    GenieVersionInfo(2132017802, 2132017768),
    GenieVersionInfo(2132017801, 2132017767),
    GenieVersionInfo(2132017800, 2132017766),
    GenieVersionInfo(2132017799, 2132017765),
    GenieVersionInfo(2132017798, 2132017764),
    GenieVersionInfo(2132017797, 2132017763),
    GenieVersionInfo(2132017796, 2132017762),
    GenieVersionInfo(2132017795, 2132017761),
    GenieVersionInfo(2132017794, 2132017760),
    GenieVersionInfo(2132017793, 2132017759),
    GenieVersionInfo(2132017792, 2132017758),
    GenieVersionInfo(2132017791, 2132017757),
    GenieVersionInfo(2132017790, 2132017756),
    GenieVersionInfo(2132017789, 2132017755),
    GenieVersionInfo(2132017788, 2132017754),
    GenieVersionInfo(2132017787, 2132017753),
    GenieVersionInfo(2132017786, 2132017752),
    GenieVersionInfo(2132017785, 2132017751),
    GenieVersionInfo(2132017784, 2132017750),
    GenieVersionInfo(2132017783, 2132017749)
)

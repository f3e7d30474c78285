package unnamed

import androidx.datastore.preferences.PreferencesProto

/** The case number the preferences reader switches on, per value case ordinal; 0 for a case it does not read (the `when` mapping of datastore's PreferencesSerializer). */
object ValueCaseMapping {
    @JvmField
    val map = IntArray(PreferencesProto.Value.ValueCase.values().size).also {
        it[PreferencesProto.Value.ValueCase.BOOLEAN.ordinal] = 1
        it[PreferencesProto.Value.ValueCase.FLOAT.ordinal] = 2
        it[PreferencesProto.Value.ValueCase.DOUBLE.ordinal] = 3
        it[PreferencesProto.Value.ValueCase.INTEGER.ordinal] = 4
        it[PreferencesProto.Value.ValueCase.LONG.ordinal] = 5
        it[PreferencesProto.Value.ValueCase.STRING.ordinal] = 6
        it[PreferencesProto.Value.ValueCase.STRING_SET.ordinal] = 7
        it[PreferencesProto.Value.ValueCase.VALUE_NOT_SET.ordinal] = 8
    }
}

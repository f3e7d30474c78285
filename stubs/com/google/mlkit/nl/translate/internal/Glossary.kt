// Part of the stand-in for ML Kit's on-device translation (ML Kit is not served; no Java package
// translates offline): a small bundled glossary of common words in English, Spanish, French,
// German, Italian, Portuguese and Dutch. A pair of languages translates through English, word by
// word; a word with no entry (and every word of a language without a glossary) stays as it is.
package com.google.mlkit.nl.translate.internal

import java.util.Locale

/**
 * Parses the table once into, for each language, every lower-cased form mapped to its row and, by
 * row, the first form that output writes. translate maps each run of letters, marks and
 * apostrophes straight from its source row to the target's form, so "Hola" from es to fr gives
 * "Bonjour". A form found in several rows takes the first: Dutch "de" reads as "the", not "of". A
 * word with no entry, a target cell of "-", an unknown language or equal languages leave the text
 * as it is. matchCase upper-cases the result only for all-capital words longer than one letter, so
 * "I" just keeps its capital.
 */
internal object Glossary {
    private val languages = listOf("en", "es", "fr", "de", "it", "pt", "nl")

    // One concept a row, in the order of `languages`. Forms are split by "/": the first is what a
    // translation writes, all of them are read. "-" marks a language without the word.
    private val rows = """
        the | el/la/los/las | le/la/les | der/die/das/den/dem | il/la/lo/i/gli/le | o/a/os/as | de/het
        a/an | un/una | un/une | ein/eine/einen | un/una/uno | um/uma | een
        and | y | et | und | e | e | en
        is | es/está | est | ist | è | é/está | is
        are | son/están | sont | sind | sono | são/estão | zijn
        i | yo | je | ich | io | eu | ik
        you | tú/usted | tu/vous | du/Sie | tu/voi | você/tu | jij/u
        he | él | il | er | lui | ele | hij
        she | ella | elle | sie | lei | ela | zij
        we | nosotros | nous | wir | noi | nós | wij
        they | ellos | ils | - | loro | eles | -
        my | mi | mon/ma/mes | mein/meine | mio/mia | meu/minha | mijn
        this | este/esta/esto | ce/cette/cet | dieser/diese/dieses | questo/questa | este/esta/isto | dit/deze
        not | - | pas | nicht | - | - | niet
        yes | sí | oui | ja | sì | sim | -
        no | no | non | nein | no | não | nee
        hello/hi | hola | bonjour | hallo | ciao | olá | -
        goodbye/bye | adiós | adieu | tschüss | arrivederci | adeus | doei
        thanks | gracias | merci | danke | grazie | obrigado | bedankt
        good | bueno/buen/buena | bon/bonne | gut/guten/gute | buono/buon/buona | bom/boa | goed/goede
        day | día | jour | Tag | giorno | dia | dag
        night | noche | nuit | Nacht | notte | noite | nacht
        today | hoy | aujourd'hui | heute | oggi | hoje | vandaag
        tomorrow | mañana | demain | morgen | domani | amanhã | morgen
        time | tiempo | temps | Zeit | tempo | tempo | tijd
        very | muy | très | sehr | molto | muito | erg/zeer
        how | cómo | comment | wie | come | como | hoe
        what | qué | quoi | was | cosa/che | que | wat
        where | dónde | où | wo | dove | onde | waar
        with | con | avec | mit | con | com | met
        in | en | dans | in | in | em | in
        of | de | de | von | di | de | van
        for | para/por | pour | für | per | para/por | voor
        to | a | à | zu | a | para | naar
        have | tener/tengo | avoir/ai | haben/habe | avere/ho | ter/tenho | hebben/heb
        water | agua | eau | Wasser | acqua | água | water
        house | casa | maison | Haus | casa | casa | huis
        cat | gato | chat | Katze | gatto | gato | kat
        dog | perro | chien | Hund | cane | cão | hond
        book | libro | livre | Buch | libro | livro | boek
        friend | amigo/amiga | ami/amie | Freund/Freundin | amico/amica | amigo/amiga | vriend/vriendin
        world | mundo | monde | Welt | mondo | mundo | wereld
        love | amor | amour | Liebe | amore | amor | liefde
        man | hombre | homme | Mann | uomo | homem | man
        woman | mujer | femme | Frau | donna | mulher | vrouw
        child | niño/niña | enfant | Kind | bambino/bambina | criança | kind
        school | escuela | école | Schule | scuola | escola | school
        work | trabajo | travail | Arbeit | lavoro | trabalho | werk
        city | ciudad | ville | Stadt | città | cidade | stad
        bread | pan | pain | Brot | pane | pão | brood
        coffee | café | café | Kaffee | caffè | café | koffie
        tea | té | thé | Tee | tè | chá | thee
        sun | sol | soleil | Sonne | sole | sol | zon
        moon | luna | lune | Mond | luna | lua | maan
        autumn | otoño | automne | Herbst | autunno | outono | herfst
        language | idioma/lengua | langue | Sprache | lingua | língua/idioma | taal
        text | texto | texte | Text | testo | texto | tekst
        question | pregunta | question | Frage | domanda | pergunta | vraag
        answer | respuesta | réponse | Antwort | risposta | resposta | antwoord
        translation | traducción | traduction | Übersetzung | traduzione | tradução | vertaling
        write | escribir | écrire | schreiben | scrivere | escrever | schrijven
        big | grande | grand/grande | groß/große | grande | grande | groot/grote
        small | pequeño/pequeña | petit/petite | klein/kleine | piccolo/piccola | pequeno/pequena | -
        new | nuevo/nueva | nouveau/nouvelle | neu/neue | nuovo/nuova | novo/nova | nieuw/nieuwe
        old | viejo/vieja | vieux/vieille | alt/alte | vecchio/vecchia | velho/velha | oud/oude
        beautiful | hermoso/hermosa | beau/belle | schön/schöne | bello/bella | bonito/bonita | mooi/mooie
        happy | feliz | heureux/heureuse | glücklich | felice | - | blij
        red | rojo/roja | rouge | rot/rote | rosso/rossa | vermelho/vermelha | rood/rode
        blue | azul | bleu/bleue | blau/blaue | blu | - | blauw/blauwe
        green | verde | vert/verte | grün/grüne | verde | verde | groen/groene
        two | dos | deux | zwei | due | dois/duas | twee
        three | tres | trois | drei | tre | três | drie
    """.trimIndent()

    /** For each language: its words (lower case) to the row they stand in. */
    private val index: Map<String, Map<String, Int>>

    /** For each language: the form a translation writes, by row; null where the language lacks it. */
    private val output: Map<String, List<String?>>

    init {
        val table = rows.lines().filter { it.isNotBlank() }.map { line -> line.split("|").map { it.trim() } }
        index = languages.withIndex().associate { (column, language) ->
            val words = mutableMapOf<String, Int>()
            table.forEachIndexed { row, cells ->
                val cell = cells[column]
                if (cell != "-") cell.split("/").forEach { words.putIfAbsent(it.lowercase(Locale.ROOT), row) }
            }
            language to words
        }
        output = languages.withIndex().associate { (column, language) ->
            language to table.map { cells -> cells[column].takeIf { it != "-" }?.split("/")?.first() }
        }
    }

    private val word = Regex("[\\p{L}\\p{M}']+")

    fun translate(text: String, source: String, target: String): String {
        if (source == target) return text
        val from = index[source] ?: return text
        val to = output[target] ?: return text
        return word.replace(text) { match ->
            val original = match.value
            val row = from[original.lowercase(Locale.ROOT)]
            val translated = row?.let { to[it] } ?: return@replace original
            matchCase(original, translated)
        }
    }

    /** "Hello" gives "Hola", "HELLO" gives "HOLA"; German nouns keep their capital. */
    private fun matchCase(original: String, translated: String): String = when {
        original.length > 1 && original.all { !it.isLetter() || it.isUpperCase() } -> translated.uppercase()
        original.first().isUpperCase() -> translated.replaceFirstChar { it.titlecase() }
        else -> translated
    }
}

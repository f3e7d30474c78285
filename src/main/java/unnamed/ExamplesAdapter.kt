package unnamed

import ai.content.generator.writer.assistant.write.WriteViewModel
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** A row of the examples sheet: an example's title over its question. */
class ExampleHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
) {
    fun bind(example: ExampleQuestion) {
        itemView.findViewById<TextView>(android.R.id.text1).text = example.title
        itemView.findViewById<TextView>(android.R.id.text2).text = example.question
    }
}

/** The examples sheet's prompts list. */
open class ExamplePromptAdapter : ListAdapter<ExampleQuestion, ExampleHolder>(diffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ExampleHolder(parent)

    override fun onBindViewHolder(holder: ExampleHolder, position: Int) = holder.bind(getItem(position))

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<ExampleQuestion>() {
            override fun areItemsTheSame(oldItem: ExampleQuestion, newItem: ExampleQuestion) =
                oldItem.question == newItem.question

            override fun areContentsTheSame(oldItem: ExampleQuestion, newItem: ExampleQuestion) = oldItem == newItem
        }
    }
}

/** The examples sheet's list of the examples Remote Config serves (WriteViewModel.examples). */
class ExamplesAdapter(
    val viewModel: WriteViewModel,
    val fragment: ExamplesFragment
) : ExamplePromptAdapter() {
    /** Picking an example makes its question the write screen's question and closes the sheet. */
    override fun onBindViewHolder(holder: ExampleHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener {
            viewModel.setQuestionText(getItem(holder.bindingAdapterPosition).question)
            fragment.dismiss()
        }
    }
}

/**
 * The examples Remote Config holds now (remote_config_example_questions_key, as WriteExamplesFetcher
 * reads it), without a fetch; none when it holds none or they do not parse. [fetched] is the
 * caller's flag and is not read.
 */
fun findExamples(@Suppress("UNUSED_PARAMETER") fetched: Boolean): List<ExampleQuestion> = runCatching {
    Json.decodeFromString(
        ListSerializer(ExampleQuestion.serializer()),
        Firebase.remoteConfig.getString("remote_config_example_questions_key")
    )
}.getOrDefault(emptyList())

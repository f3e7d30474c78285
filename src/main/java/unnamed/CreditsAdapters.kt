/*
 * Rows of the lists are redrawn from scratch. TextItemsAdapter shows each item's toString in the
 * platform's single-line text row, and ProductAdapter and SimpleStringAdapter reuse it unchanged.
 * SmartRecyclerViewAdapter keeps only CreditOffer items and binds each to an offer row whose taps
 * go through ClickDispatcher kind 8. Both adapters replace their whole list in submitList and call
 * notifyDataSetChanged, so there is no diffing and no per-item animation.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

// The credits screen's lists: the offers, the products and the reviews.

/** A list whose rows show their items' text. */
open class TextItemsAdapter : RecyclerView.Adapter<TextItemsAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    private var items: List<Any?> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<Any?>?) {
        /**
         * A null list clears the rows. toList takes a copy, so later changes to the caller's list
         * show only after the next submit.
         */
        items = list.orEmpty().toList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // A null item shows as empty text rather than "null".
        holder.text.text = items[position]?.toString().orEmpty()
    }
}

class ProductAdapter : TextItemsAdapter()

class SimpleStringAdapter : TextItemsAdapter()

/** The credit offers: credits, price and banner; a tap on one goes to [onOfferClick]. */
class SmartRecyclerViewAdapter : RecyclerView.Adapter<SmartRecyclerViewAdapter.OfferHolder>(), ri0 {
    class OfferHolder(view: View) : RecyclerView.ViewHolder(view) {
        val banner: TextView = view.findViewById(R.id.offerBanner)
        val title: TextView = view.findViewById(R.id.offerTitle)
        val price: TextView = view.findViewById(R.id.offerPrice)
    }

    @JvmField
    var onOfferClick: (CreditOffer) -> Any? = {}

    private var offers: List<CreditOffer> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<Any?>?) {
        // Nulls and elements that are not CreditOffer are dropped silently, so the row count can
        // be smaller than the submitted list.
        offers = list.orEmpty().filterIsInstance<CreditOffer>()
        notifyDataSetChanged()
    }

    /** submitList under the name the first commit's credits renderer calls. */
    override fun k(list: List<Any?>?) = submitList(list)

    override fun getItemCount() = offers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OfferHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_credit_offer, parent, false))

    override fun onBindViewHolder(holder: OfferHolder, position: Int) {
        val offer = offers[position]
        val context = holder.itemView.context
        // If the package or its product is missing, the title shows 0 credits.
        val credits = offer.packageWithPlayProduct?.packageToBuy?.credits ?: 0L
        holder.title.text = context.getString(R.string.credits_offer_title, credits)
        // A trial offer shows the free label even if Play has a price for it. Other offers show
        // the formatted one-time price, or nothing when the product has none.
        holder.price.text = if (offer.isTrialCredits) context.getString(R.string.credits_offer_free)
        else offer.packageWithPlayProduct?.details?.oneTimePurchaseOfferDetails?.formattedPrice.orEmpty()
        // The banner shows only when bannerInfo exists and its show flag is set. Otherwise it is
        // hidden and its text is cleared, so a recycled row keeps no old banner.
        val banner = offer.bannerInfo?.takeIf { it.show }
        holder.banner.visibility = if (banner != null) View.VISIBLE else View.GONE
        holder.banner.text = banner?.text.orEmpty()
        holder.itemView.isSelected = offer.isSelected
        // Holders are recycled, so each bind installs a new listener for the offer now bound.
        holder.itemView.setOnClickListener(ClickDispatcher(8, this, offer))
    }
}

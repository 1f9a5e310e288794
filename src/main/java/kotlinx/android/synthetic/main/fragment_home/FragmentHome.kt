// Stands in for the view accessors that Kotlin's Android extensions generated for fragment_home.
package kotlinx.android.synthetic.main.fragment_home

import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syrano.calicutuniversity.R

val Fragment.recyclerView: RecyclerView
    get() = view!!.findViewById(R.id.recyclerView)

val Fragment.progress_circular: ProgressBar
    get() = view!!.findViewById(R.id.progress_circular)

val Fragment.swipeRefreshLayout: SwipeRefreshLayout
    get() = view!!.findViewById(R.id.swipeRefreshLayout)

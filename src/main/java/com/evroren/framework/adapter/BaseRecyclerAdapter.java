package com.evroren.framework.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evroren.framework.Resources2;
import com.evroren.framework.interf.TimeCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * description: BaseRecyclerAdapter
 * 一个通用的的adapter基类
 * 支持多类型的view
 * 支持item的上拉加载更多
 * 支持回调函数处理view的点击事件
 */

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
	protected static final String TAG = "a";
	protected static final int VIEW_TYPE_NONE = 100;
	protected static final int VIEW_TYPE_ITEM = 101;
	protected static final int VIEW_TYPE_LOADING = 102;
	protected static final int VIEW_TYPE_CUSTOM_FOOTER = 103;
	protected static final int VIEW_TYPE_HEADER = 104;
	protected static final int VIEW_TYPE_FOOTER = 105;
	// 内容数据列表
	protected Context mContext;
	protected List<T> mData;
	protected int mLoadingResId;
	protected int mLoadingNoMoreResId;
	protected int mNoDataResId;
	private LoadStateHolder mLoadStateHolder = new LoadStateHolder();
	// Listeners
	private OnLoadMoreListener mLoadMoreListener;
	private OnItemClickListener mItemClickListener;
	private TimeCallback mScrollListener = null;
	private OnItemLongClickListener mItemLongClickListener;
	private OnHeaderClickListener mHeaderClickListener;
	private OnFooterClickListener mFooterClickListener;
	private OnHeaderLongClickListener mHeaderLongClickListener;
	private OnFooterLongClickListener mFooterLongClickListener;
	private Map<Integer, Integer> mViewTypeLayouts;
	private RecyclerView mRecyclerView = null;
	private int mHeaderCount = 0;
	private int mFooterCount = 0;
	private LinearLayout mContainer;

	/**
	 * Registers the scroll listener at once, so recyclerView must be non-null.
	 */
	public BaseRecyclerAdapter(Context activity, RecyclerView recyclerView) {

		mContext = activity;
		mData = new ArrayList<T>();
		mLoadingResId = Resources2.StringRes.loading;
		mLoadingNoMoreResId = Resources2.StringRes.loading_no_more;
		mNoDataResId = Resources2.StringRes.error_view_no_data;
		initScrollListener(recyclerView);
	}

	private void initScrollListener(RecyclerView recyclerView) {
		mRecyclerView = recyclerView;
		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Assumes a LinearLayoutManager; any other manager makes this cast throw.
				LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

				int itemCount = layoutManager.getItemCount();
				int iv = layoutManager.findLastVisibleItemPosition();
				if (!isLoadingState()) {
					// Asks for more once the last visible position reaches the final row. It is
					// skipped while in state 7, the loading state, so repeated scroll events do
					// not stack requests.
					if (iv >= itemCount - 1) {
						if (mLoadMoreListener != null) {
							mLoadMoreListener.onLoadMore();
						}
					}
				}
				if (mScrollListener != null) {
					int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
					View itemChildView = layoutManager.findViewByPosition(firstVisibleItemPosition);
					int itemHeight = itemChildView.getHeight();
					// Approximate scroll offset that assumes every row has the same height. For
					// example, first visible 3, height 100 and top -40 give 340.
					int roll = firstVisibleItemPosition * itemHeight - itemChildView.getTop();
					mScrollListener.onTick(roll);
				}
			}
		});
	}

	private boolean isLoadingState() {
		return getLoadState() == 7;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof BaseViewHolder) {
			final int viewType = getItemViewType(position);
			if (viewType == VIEW_TYPE_HEADER) {
				onBindHeaderViewHolder(mContext, holder, position, position);
				if (mHeaderClickListener != null) {
					((BaseViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							mHeaderClickListener.onHeaderClick(view, holder, position);
						}
					});
				}
				if (mHeaderLongClickListener != null) {
					((BaseViewHolder) holder).itemView.setOnLongClickListener(new View.OnLongClickListener() {
						@Override
						public boolean onLongClick(View view) {
							return mHeaderLongClickListener.onHeaderLongClick(view, holder, position);
						}
					});
				}
			} else if (viewType == VIEW_TYPE_FOOTER) {
				// Footer index counted from the first footer. For example, 2 headers, 5 items and
				// position 8 give 1.
				final int fp = position - getHeaderCount() - getDataCount();
				onBindFooterViewHolder(mContext, holder, fp, position);
				if (mFooterClickListener != null) {
					((BaseViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							mFooterClickListener.onFooterClick(view, holder, fp);
						}
					});
				}
				if (mFooterLongClickListener != null) {
					((BaseViewHolder) holder).itemView.setOnLongClickListener(new View.OnLongClickListener() {
						@Override
						public boolean onLongClick(View view) {
							return mFooterLongClickListener.onFooterLongClick(view, holder, fp);
						}
					});
				}
			} else {
				// Index into mData; the click listeners below receive this, not the adapter
				// position.
				final int realPosition = position - getHeaderCount();
				// 交给子类处理
				onBindItemViewHolder(mContext, holder, mData.get(position - getHeaderCount()), realPosition, position);
				// 通知外部某个条目被点击
				if (mItemClickListener != null) {
					((BaseViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							mItemClickListener.onItemClick(view, holder, realPosition);

						}
					});
				}
				if (mItemLongClickListener != null) {
					((BaseViewHolder) holder).itemView.setOnLongClickListener(new View.OnLongClickListener() {
						@Override
						public boolean onLongClick(View view) {
							return mItemLongClickListener.onItemLongClick(view, holder, realPosition);
						}
					});
				}
			}
		}
	}

	/**
	 * 设置Footer点击监听
	 *
	 * @param listener 监听器
	 */
	public void setOnFooterClickListener(OnFooterClickListener listener) {
		mFooterClickListener = listener;
	}

	public void setScrollListener(TimeCallback listener) {
		mScrollListener = listener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		if (viewType == VIEW_TYPE_ITEM) {
			holder = createItemViewHolder(parent, viewType);
			return holder;
		} else if (viewType == VIEW_TYPE_HEADER) {
			holder = createHeaderFooterViewHolder(parent, viewType);
			return holder;
		} else if (viewType == VIEW_TYPE_FOOTER) {
			holder = createHeaderFooterViewHolder(parent, viewType);
			return holder;

		} else if (viewType == VIEW_TYPE_LOADING) {
			View view = LayoutInflater.from(mContext).inflate(Resources2.LayoutRes.progress_item, parent, false);
			holder = new FooterViewHolder(view);
			return holder;
		} else if (viewType == VIEW_TYPE_CUSTOM_FOOTER) {
			View view = LayoutInflater.from(mContext).inflate(getFooterLayoutResId(), parent, false);
			FooterViewHolder fvh = new FooterViewHolder(view);
			onCustomFooterCreated(fvh);
			return fvh;
		} else {
			return createItemViewHolder(parent, viewType);
		}

	}

	public void setLoadState(int loadState) {
		mLoadStateHolder.setState(loadState);
	}

	public void setFooterCount(int footerCount) {
		this.mFooterCount = footerCount;
	}

	/**
	 * Aliasing is avoided: the argument is copied, then the list is cleared and refilled from the
	 * copy.
	 */
	public void replaceData(List<T> data) {
		List<T> copy = new ArrayList<T>(data);
		mData.clear();
		mData.addAll(copy);
		notifyDataSetChanged();
	}

	public void addData(List<T> data) {
		this.mData.addAll(data);
		notifyDataSetChanged();
	}

	/**
	 * Null or empty input still triggers a refresh. The notify is posted so it does not run during
	 * a layout or scroll pass.
	 */
	public void addDataAndRefresh(List<T> data) {
		if (mData != null && data != null && !data.isEmpty()) {
			mData.addAll(data);
		}
		mRecyclerView.post(new Runnable() {
			@Override
			public void run() {
				notifyDataSetChanged();
			}
		});
	}

	public void clearDataAndRefresh() {
		mData.clear();
		if (!mRecyclerView.isComputingLayout()) {
			notifyDataSetChanged();
			return;
		}
		mRecyclerView.post(new Runnable() {
			@Override
			public void run() {
				notifyDataSetChanged();

			}
		});
	}

	public void onBindHeaderViewHolder(Context context, RecyclerView.ViewHolder holder, int position, int realPosition) {
		// Do nothing.
	}

	public void onBindFooterViewHolder(Context context, RecyclerView.ViewHolder holder, int position, int realPosition) {
		// Do nothing.
	}

	public T removeItem(int position) {
		// Takes an adapter position, and a header position yields null. No notify is sent, so the
		// caller must refresh.
		position = getDataPosition(position);
		if (position < 0) {
			return null;
		}
		return mData != null ? mData.remove(position) : null;
	}

	public int getDataCount() {
		return mData == null ? 0 : mData.size();
	}

	public List<T> getData() {
		if (mData == null) {
			mData = new ArrayList<>();
		}
		return mData;
	}

	public int getHeaderCount() {
		return mHeaderCount;
	}

	/**
	 * Get the corresponding data item at the specified position.
	 *
	 * @param position Position
	 * @return Data item
	 */
	public T getItem2(int position) {
		// Header and footer positions give null. The trailing loading row is not checked and would
		// index past mData.
		if (mData == null) {
			return null;
		}
		int viewType = getItemViewType(position);
		if (viewType == VIEW_TYPE_HEADER || viewType == VIEW_TYPE_FOOTER) {
			return null;
		} else {
			return mData.get(position - getHeaderCount());
		}
	}

	/**
	 * Get the position relative to the source data through the position in the list.
	 *
	 * @param position Position
	 * @return Position
	 */
	public int getDataPosition(int position) {
		return position - mHeaderCount;
	}

	/**
	 * 获得指定位置的ViewType
	 */
	protected int getViewTypeForPosition(int position) {

		if (position < mHeaderCount) {
			return VIEW_TYPE_HEADER;
		} else if (position < mHeaderCount + mData.size()) {
			return VIEW_TYPE_ITEM;
		} else {
			return VIEW_TYPE_FOOTER;
		}

	}

	/**
	 * 获得所有view的数量
	 */
	@Override
	public int getItemCount() {
		// The +1 is the trailing loading or custom footer row, which is always present, even with
		// no data.
		return mData.size() + 1 + mHeaderCount + mFooterCount;
	}

	/**
	 * 获得加载状态
	 */
	public int getLoadState() {
		return mLoadStateHolder.getState();
	}

	/**
	 * 获得某个位置的ViewType
	 */
	@Override
	public int getItemViewType(int position) {

		// The last row is the load-state row. State 2 shows the custom footer; every other state
		// shows the progress item.
		if (position == getItemCount() - 1) {
			if (getLoadState() == 7) {
				return VIEW_TYPE_LOADING;

			} else if (getLoadState() == 2) {
				return VIEW_TYPE_CUSTOM_FOOTER;

			} else {
				return VIEW_TYPE_LOADING;
			}

		} else {
			return getViewTypeForPosition(position);
		}
	}

	/**
	 * 获得Footer数量
	 */
	public int getFooterCount() {
		return mFooterCount;
	}

	/**
	 * get total count
	 */
	public int getTotalCount() {
		// Leaves out the trailing load-state row that getItemCount adds.
		return mData.size() + mHeaderCount + mFooterCount;
	}

	public abstract void onBindItemViewHolder(Context context, RecyclerView.ViewHolder holder, T model, int position, int realPosition);

	public abstract int getFooterLayoutResId();

	public abstract Map<Integer, Integer> getViewTypeLayouts();

	public void onCustomFooterCreated(RecyclerView.ViewHolder fvh) {

	}

	/**
	 * 创建header或者footer的holder
	 *
	 * @param parent
	 * @param viewType
	 * @return
	 */
	protected RecyclerView.ViewHolder createHeaderFooterViewHolder(ViewGroup parent, int viewType) {
		// Returns null when no layout is mapped for the type; RecyclerView cannot accept a null
		// holder.
		if (mViewTypeLayouts.get(viewType) == null) {
			return null;
		}
		View view = LayoutInflater.from(mContext).inflate(mViewTypeLayouts.get(viewType), parent, false);
		return new BaseViewHolder(view);
	}

	/**
	 * The layout map is filled only in onAttachedToRecyclerView, so holders cannot be created
	 * before the adapter is attached.
	 */
	protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(mViewTypeLayouts.get(viewType), parent, false);
		return new BaseViewHolder(view);
	}

	/**
	 * Setting head layout count.
	 *
	 * @param headerCount Head layout count
	 */
	public void setHeaderCount(int headerCount) {
		this.mHeaderCount = headerCount;
	}

	/**
	 * Clearing moves only the loading state 7 back to 1; other states are kept.
	 */
	public void setLoading(boolean isLoading) {
		if (isLoading) {
			setLoadState(7);

		} else {
			if (getLoadState() == 7) {
				setLoadState(1);

			}

		}
	}

	public void setOnHeaderClickListener(OnHeaderClickListener listener) {
		mHeaderClickListener = listener;
	}

	/**
	 * Setting on item click listener.
	 *
	 * @param listener Interface monitor
	 */
	public void setOnItemClickListener(OnItemClickListener listener) {
		mItemClickListener = listener;
	}

	/**
	 * Setting on loading more listener.
	 *
	 * @param listener Interface monitor
	 */
	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		mLoadMoreListener = listener;
	}

	public void setOnHeaderLongClickListener(OnHeaderLongClickListener listener) {
		mHeaderLongClickListener = listener;
	}

	/**
	 * Setting on item long click listener.
	 *
	 * @param listener Interface monitor
	 */
	public void setOnItemLongClickListener(OnItemLongClickListener listener) {
		mItemLongClickListener = listener;
	}

	@Override
	public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		mViewTypeLayouts = getViewTypeLayouts();
	}

	public void setOnFooterLongClickListener(OnFooterLongClickListener listener) {
		mFooterLongClickListener = listener;
	}

	/**
	 * ViewHolder.
	 */
	public class FooterViewHolder extends RecyclerView.ViewHolder {

		public FooterViewHolder(View itemView) {
			super(itemView);
		}

	}

	/**
	 * Header monitor.
	 */
	public static interface OnHeaderClickListener {
		/**
		 * Click.
		 *
		 * @param view     Click view
		 * @param holder   The ViewHolder in which the view is located
		 * @param position Located position of ViewHolder
		 */
		void onHeaderClick(View view, RecyclerView.ViewHolder holder, int position);
	}

	public static interface OnHeaderLongClickListener {
		/**
		 * Long click.
		 *
		 * @param view     Click view
		 * @param holder   The ViewHolder in which the view is located
		 * @param position Located position of ViewHolder
		 */
		boolean onHeaderLongClick(View view, RecyclerView.ViewHolder holder, int position);
	}

	/**
	 * Loading more monitor.
	 */
	public static interface OnLoadMoreListener {
		/**
		 * Load more.
		 */
		void onLoadMore();
	}

	/**
	 * Footer monitor.
	 */
	public static interface OnFooterClickListener {
		/**
		 * Click.
		 *
		 * @param view     Click view
		 * @param holder   The ViewHolder in which the view is located
		 * @param position Located position of ViewHolder
		 */
		void onFooterClick(View view, RecyclerView.ViewHolder holder, int position);
	}


	/**
	 * item long click monitor.
	 */
	public static interface OnItemLongClickListener {
		/**
		 * Long click.
		 *
		 * @param view     Long click view
		 * @param holder   The ViewHolder in which the view is located
		 * @param position Located position of ViewHolder
		 * @return Back to true to enable long click, back to false to not
		 */
		boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
	}

	/**
	 * Item monitor.
	 */
	public static interface OnItemClickListener {
		/**
		 * Click.
		 *
		 * @param view     Click view
		 * @param holder   The ViewHolder in which the view is located
		 * @param position Located position of ViewHolder
		 */
		void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
	}

	/**
	 * footer long click monitor.
	 */
	public static interface OnFooterLongClickListener {
		/**
		 * Long click.
		 *
		 * @param view     Click view
		 * @param holder   The ViewHolder in which the view is located
		 * @param position Located position of ViewHolder
		 */
		boolean onFooterLongClick(View view, RecyclerView.ViewHolder holder, int position);
	}

}

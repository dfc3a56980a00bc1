/*
 * Feeds a pager of banner images, one page per map in the list. Each map holds an image URL under
 * "bannerIMG" plus redirect keys. instantiateItem inflates a page, loads its image through
 * Volley's NetworkImageView, adds the page to the container and returns it as the page key.
 * isViewFromObject matches that key by identity, and destroyItem removes it. Tapping a page opens
 * product detail, product listing or seller deals, chosen by the map's "RedirectOption" value; any
 * other value does nothing.
 */
package com.pack.markzon.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.pack.markzon.DealsOfferActivity;
import com.pack.markzon.ProductDetailActivity;
import com.pack.markzon.ProductListingActivity;
import com.pack.markzon.R;
import com.pack.markzon.appdata.ApplicationData;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomPagerAdapter extends PagerAdapter {

	Context mContext;
	LayoutInflater mLayoutInflater;
	ApplicationData mAppData;
	ImageLoader imageLoader;

	/**
	 * Holds the caller's list itself, so changes to that list need notifyDataSetChanged on this
	 * adapter.
	 */
	ArrayList<HashMap<String, String>>		imageList		=	new ArrayList<HashMap<String, String>>();
	

	public CustomPagerAdapter( Context context,ArrayList<HashMap<String, String>> bannerImgList) {

		
		mContext 		= 	context;
		
		mLayoutInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		imageList		=	bannerImgList;
		
		mAppData 			= 	(ApplicationData) context.getApplicationContext();
		imageLoader			= 	mAppData.getImageLoader();
		
		
	}

	@Override
	public int getCount() {

		return imageList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The object is the inflated root returned by instantiateItem. destroyItem casts it, so
		// pager_home_item's root must be a LinearLayout.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {

		View itemView = mLayoutInflater.inflate(R.layout.pager_home_item,
				container, false);

		// Falls back to the application singleton's loader when the one fetched in the constructor
		// is null.
		if (imageLoader == null) {

			imageLoader = ApplicationData.getInstance().getImageLoader();

		}

		NetworkImageView imageView = (NetworkImageView) itemView
				.findViewById(R.id.imageView);
		imageView.setImageUrl(imageList.get(position).get("bannerIMG"), imageLoader);

		// The page was inflated without being attached, so it must be added here or the pager
		// shows nothing for it.
		container.addView(itemView);
		
		
		itemView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				  // Entries are read when the page is tapped, not when it is built. A
				  // RedirectOption entry is required because equals is called on it directly.
				  String RedirectOption	=	imageList.get(position).get("RedirectOption");
				  String SellerId		=	imageList.get(position).get("SellerId");
				  String CategoryId		=	imageList.get(position).get("CategoryId");
				  String BrandId		=	imageList.get(position).get("BrandId");
				  String ProductId		=	imageList.get(position).get("ProductId");
				  String CateName		=	imageList.get(position).get("CategoryName");
				
				  /* 1 : Product Detail
				   2 : Product Listing 
				   3 : Seller Deals*/
				
				  if(RedirectOption.equals("1")){
						
						Intent intent 		= new Intent(mContext,ProductDetailActivity.class);
						intent.putExtra("ProductID", ""+ProductId);
						intent.putExtra("From", "CAT");
						mContext.startActivity(intent);
						
						
					}
					else if(RedirectOption.equals("2")){
						
							// The listing receives the category id and name and the brand id,
							// marked with CAT_FROM "BANNER".
							Intent intent 		=	new Intent(mContext, ProductListingActivity.class);	
							intent.putExtra("CATID", ""+CategoryId);
							intent.putExtra("CATNAME", ""+CateName);
							intent.putExtra("CAT_FROM", "BANNER");
							intent.putExtra("BRANDID", ""+BrandId);
							mContext.startActivity(intent);

						
					}
					else if(RedirectOption.equals("3")){
						
						    Intent intent 		=	new Intent(mContext, DealsOfferActivity.class);
						    intent.putExtra("CATID", ""+CategoryId);
						    intent.putExtra("SellerID", ""+SellerId);
						    mContext.startActivity(intent);
						
					}
					else if(RedirectOption.equals("4")){
						
						
						
						
					}
					
					
				
				
			}
		});

		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removing the page lets the pager drop pages that move out of its offscreen range.
		container.removeView((LinearLayout) object);
	}
}

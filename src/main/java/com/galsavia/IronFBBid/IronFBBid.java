package com.galsavia.IronFBBid;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.galsavia.IronFBBid.Krypter.galsaviaKrypt;

public class IronFBBid extends galsaviaKrypt {
	public static final String TAG="galsaviaDev";
	private boolean isFbBid=false;
    private String mRewardPlacementId, mInterestitialPlacementId, mBannerPlacementId;
    
    public void SetRewardPlacementName(String rewName)
    {
    	mRewardPlacementId=rewName;
    }
    public void SetInterestitialPlacementName(String IntName)
    {
    	mInterestitialPlacementId=IntName;
    }
    public void SetBannerPlacementName(String banName)
    {
    	mBannerPlacementId=banName;
    }
    public void IsUsingFbBidding(boolean fbBid)
    {
    	isFbBid = fbBid;
    }
    
    public IronFBBid(Object hostObject, Context context, boolean isDebug) {
		super(hostObject, context, isDebug);
	}
    
    public void InitializeIronFb(String appId) {        
        
        // Runs the SDK integration check against the host activity; it only reports results and
        // does not stop initialization.
        IntegrationHelper.validateIntegration(mInstance.getMyActivity());

        // Both listeners are registered before init so that availability and load callbacks raised
        // during initialization reach mListener. Each callback reads the static mListener when it
        // fires, so a listener set after init still receives events.
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {

            /**
             *Invoked when the RewardedVideo ad view has opened.
             *Your Activity will lose focus. Please avoid performing heavy 
             *tasks till the video ad will be closed.
             */
            @Override
        	public void onRewardedVideoAdOpened() {
            	mListener.OnRewOpened();
        	}

            /*Invoked when the RewardedVideo ad view is about to be closed.
             *Your activity will now regain its focus.
             */
            @Override
        	public void onRewardedVideoAdClosed() {
            	mListener.OnRewClosed();
        	}

            /**
             * Invoked when there is a change in the ad availability status.
             * 
             * @param available - value will change to true when rewarded videos are available. 
             *                  You can then show the video by calling showRewardedVideo().
             *                  Value will change to false when no videos are available.
             */
            @Override
        	public void onRewardedVideoAvailabilityChanged(boolean available) {
            	mListener.OnRewAvailChanged(available);
        	}

            /**
             *  Invoked when the video ad starts playing. 
             */
            @Override
        	public void onRewardedVideoAdStarted() {
            	mListener.OnRewStarted();
        	}

            /**
             *  Invoked when the video ad finishes playing. 
             */
            @Override
        	public void onRewardedVideoAdEnded() {
            	mListener.OnRewEnded();
        	}

            /**
             * Invoked when the user completed the video and should be rewarded. 
             * 
             * @param placement - placement object which contains the reward data
             * 
             */
            @Override
        	public void onRewardedVideoAdRewarded(Placement placement) {
            	// Reward name and amount come from the placement the SDK reports, which may differ
            	// from mRewardPlacementId if the SDK falls back to a default placement.
            	mListener.OnRewRewarded(placement.getPlacementName(), placement.getRewardAmount(), placement.getRewardName());
        	}

            /**
             * The rewarded video ad was failed to show.
             * @param error - An object which represents the reason of showRewardedVideo failure.
             */
            @Override
        	public void onRewardedVideoAdShowFailed(IronSourceError error) {
            	createLog("Rew Show Failed - "+error.getErrorCode()+" "+error.getErrorMessage());
            	// Errors are flattened to "code message", for example "509 No ads to show", so
            	// listeners receive a single string rather than the SDK error object.
            	mListener.OnRewShowFail(error.getErrorCode()+" "+error.getErrorMessage());
            }

        	@Override
        	public void onRewardedVideoAdClicked(Placement placement) {
        		mListener.OnRewClicked();
        	}
           
        });

        IronSource.setInterstitialListener(new InterstitialListener() {
            /**
             * Invoked when Interstitial Ad is ready to be shown after load function was called.
             */
            @Override
        	public void onInterstitialAdReady() {
            	mListener.OnIntReady();
        	}

            /**
             * invoked when there is no Interstitial Ad available after calling load function.
             */
            @Override
        	public void onInterstitialAdLoadFailed(IronSourceError error) {
            	createLog("Int Load Failed - "+error.getErrorCode()+" "+error.getErrorMessage());
            	mListener.OnIntLoadFailed(error.getErrorCode()+" "+error.getErrorMessage());
        	}

            /**
             * Invoked when the Interstitial Ad Unit has opened. This is the impression indication. 
             */
            @Override
        	public void onInterstitialAdOpened() {
            	mListener.OnIntOpened();
        	}

            /**
             * Invoked when the Interstitial Ad Unit has closed
             */
            @Override
        	public void onInterstitialAdClosed() {
            	mListener.OnIntClosed();
        	}

            /*
             * showInterstitial() succeeded.
             */
            @Override
        	public void onInterstitialAdShowSucceeded() {
            	mListener.OnIntShowSuccess();
        	}

            /**
             * Invoked when the ad fails to show.
             * @param error - An object which represents the reason of showInterstitial failure.
             */
            @Override
        	public void onInterstitialAdShowFailed(IronSourceError error) {
            	createLog("Int Show Failed - "+error.getErrorCode()+" "+error.getErrorMessage());
            	mListener.OnIntShowFail(error.getErrorCode()+" "+error.getErrorMessage());
            }

            // Invoked when end user clicked on the interstitial ad
            @Override
        	public void onInterstitialAdClicked() {
            	mListener.OnIntClicked();
        	}
        });

        // These metadata values are applied only when bidding was switched on through
        // IsUsingFbBidding before this call, and they have to be in place before IronSource.init
        // below, so later flag changes have no effect on this session.
        if (isFbBid) {        	
        	IronSource.setMetaData("Facebook_IS_CacheFlag","IMAGE");
        	IronSource.setMetaData("AdMob_TFCD","false");
        	IronSource.setMetaData("AdMob_TFUA","false");        	
        }

        // initialize the SDK
        IronSource.init(mInstance.getMyActivity(), appId, IronSource.AD_UNIT.OFFERWALL,IronSource.AD_UNIT.INTERSTITIAL,IronSource.AD_UNIT.REWARDED_VIDEO,IronSource.AD_UNIT.BANNER);
        mListener.OnSdkInitialized();
    }
    
    public boolean IsRewardedVideoAvailable() {
        return IronSource.isRewardedVideoAvailable();
    }
    
    public boolean IsInterstitialAvailable() {
        return IronSource.isInterstitialReady();
    }

    /**
     * Interstitials must be loaded explicitly; readiness is reported through onInterstitialAdReady
     * or checked with IsInterstitialAvailable.
     */
    public void LoadInterstitial() {
        IronSource.loadInterstitial();
    }


    public void ShowInterstitial() {
        // Uses the name set by SetInterestitialPlacementName; if none was set, null is passed and
        // the SDK uses its default placement.
        IronSource.showInterstitial(mInterestitialPlacementId);
    }


    public void ShowRewardedVideo() {
        // Uses the name set by SetRewardPlacementName, with the same null behaviour as
        // interstitials.
        IronSource.showRewardedVideo(mRewardPlacementId);
    }

    public String ActivityName() {
        return mInstance.getMyActivity().getClass().getName();
    }

    IronSourceBannerLayout banner;
    
    public void LoadBanner(FrameLayout bannerContainer, int type) {
    	ISBannerSize banSize;
    	
    	// Type codes map 2 to LARGE, 3 to RECTANGLE and 4 to SMART; any other value, including 0
    	// and negatives, falls back to the standard BANNER size.
    	if (type==2) {
    		banSize=ISBannerSize.LARGE;
    	} else if (type==3) {
    		banSize=ISBannerSize.RECTANGLE;
    	} else if (type==4) {
    		banSize=ISBannerSize.SMART;
    	} else {
    		banSize=ISBannerSize.BANNER;
    	}
    	// Each call destroys the previous banner before creating a new one in the field, so only the
    	// most recent banner is alive and can later be destroyed through Destroy or DestroyedBanner.
    	if (banner != null) IronSource.destroyBanner(banner);
    	banner = IronSource.createBanner(mInstance.getMyActivity(), banSize);
    	
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
        		FrameLayout.LayoutParams.MATCH_PARENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT);
        // The view is added before loading so the layout exists when the ad arrives; it fills the
        // container width and wraps its height to the ad size.
        bannerContainer.addView(banner, layoutParams);
        
    	banner.setBannerListener(new BannerListener() {
    	    @Override
    	    public void onBannerAdLoaded() {
    	    	mListener.OnBanLoaded();
    	    }
    	    @Override
    	    public void onBannerAdLoadFailed(IronSourceError error ) {
    	    	// On failure the container is emptied so that no blank banner view stays on
    	    	// screen; this removes every child of the container, not only the banner.
    	    	bannerContainer.removeAllViews();
    	    	createLog("Ban Show Failed - "+error.getErrorCode()+" "+error.getErrorMessage());
    	    	mListener.OnBanLoadFail(error.getErrorCode()+" "+error.getErrorMessage());
    	    }
    	    @Override
    	    public void onBannerAdClicked() {
    	    	mListener.OnBanClicked();
    	    }
    	    @Override
    	    public void onBannerAdScreenPresented() {

    	    }
    	    @Override
    	    public void onBannerAdScreenDismissed() {

    	    }
    	    @Override
    	    public void onBannerAdLeftApplication() {

    	    }
    	});
        // The listener is attached before loadBanner so that a quick load result is not missed. A
        // null placement name leaves the choice to the SDK default.
        IronSource.loadBanner(banner, mBannerPlacementId);
    }
    
    public void DestroyedBanner() {
    	IronSource.destroyBanner(banner);
    }
    /**
     * The default listener is static and shared by every instance, so setListener on any instance
     * replaces it for all; its methods do nothing except log on SDK initialization, which lets
     * callbacks fire safely before a real listener is set.
     */
    public static mIronFBListener mListener=new mIronFBListener() {

		@Override
		public void OnSdkInitialized() {
			Log.d("galsavia", "SDK Initialized");
		}

		@Override
		public void OnRewOpened() {
			
		}

		@Override
		public void OnRewClosed() {
			
		}

		@Override
		public void OnRewAvailChanged(boolean available) {
			
		}

		@Override
		public void OnRewStarted() {
			
		}

		@Override
		public void OnRewEnded() {
			
		}

		@Override
		public void OnRewRewarded(String placement, int rewAmount, String rewName) {
			
		}

		@Override
		public void OnRewShowFail(String error) {
			
		}

		@Override
		public void OnRewClicked() {
			
		}

		@Override
		public void OnIntReady() {
			
		}

		@Override
		public void OnIntLoadFailed(String error) {
			
		}

		@Override
		public void OnIntOpened() {
			
		}

		@Override
		public void OnIntClosed() {
			
		}

		@Override
		public void OnIntShowSuccess() {
			
		}

		@Override
		public void OnIntShowFail(String error) {
			
		}

		@Override
		public void OnIntClicked() {
			
		}

		@Override
		public void OnBanLoaded() {
			
		}

		@Override
		public void OnBanLoadFail(String error) {
			
		}

		@Override
		public void OnBanClicked() {
			
		}
	};
	/**
	 * Callback contract exposed to the host. Error arguments are "code message" strings, and
	 * banner screen events are not forwarded.
	 */
	public interface mIronFBListener {
    	void OnSdkInitialized();
    	void OnRewOpened();
    	void OnRewClosed();
    	void OnRewAvailChanged(boolean AvailChanged);
    	void OnRewStarted();
    	void OnRewEnded();
    	void OnRewRewarded(String placement, int rewAmount, String rewName);
    	void OnRewShowFail(String error);
    	void OnRewClicked();
    	void OnIntReady();
    	void OnIntLoadFailed(String error);
    	void OnIntOpened();
    	void OnIntClosed();
    	void OnIntShowSuccess();
    	void OnIntShowFail(String error);
    	void OnIntClicked();
    	void OnBanLoaded();
    	void OnBanLoadFail(String error);
    	void OnBanClicked();    	
    }
    
    public void setListener(mIronFBListener Ironlistener)
    {
    	mListener=Ironlistener; 
    }
    
    public void Destroy() {
        IronSource.destroyBanner(banner);
    }

    /**
     * Forward the host activity's lifecycle to the SDK; Resume and Pause should be called from the
     * matching activity callbacks.
     */
    public void Resume() {
    	createLog("Resuming - "+mInstance.getMyActivity().getClass().getName());
    	IronSource.onResume(mInstance.getMyActivity());
    }
    
    public void Pause() {
        IronSource.onPause(mInstance.getMyActivity());
    }
}

/*
 * Carries share content (title, url, image and description) and a logo-image flag. The JSON
 * constructor goes through BaseEntity2, and toEntity copies the title, url and image with
 * optString. The three-argument constructor sets the url, title and description and turns the flag
 * on.
 */
package com.rallalor.save.worry.entity;

import com.rallalor.save.worry.entity2.BaseEntity2;

import org.json.JSONObject;

public class Share extends BaseEntity2
{
    private static final long serialVersionUID = -2509067135077220502L;
    private boolean isLogoImage = false;
    private String url;
    private String title;
    private String image;
    private String shareDescription;

    
    public Share(JSONObject jsonObject)
    {
    	super(jsonObject);
    }

    /**
     * Leaves shareDescription and isLogoImage untouched; optString falls back to a default instead
     * of throwing when a key is absent.
     */
    @Override
    public BaseEntity2 toEntity(JSONObject jsonObject)
    {
	setTitle(jsonObject.optString("title"));
	setUrl(jsonObject.optString("url"));
	setImage(jsonObject.optString("image"));
	return this;
    }
    
    /**
     * The only place isLogoImage becomes true; image stays unset.
     */
    public Share(String url, String title,String shareDescription)
    {
	isLogoImage = true;
	this.url = url;
	this.title = title;
	this.shareDescription = shareDescription;
    }
    
    public boolean isLogoImage()
    {
        return isLogoImage;
    }

    public String getTitle()
    {
	return title;
    }

    public void setTitle(String title)
    {
	this.title = title;
    }

    public String getUrl()
    {
	return url;
    }

    public void setUrl(String url)
    {
	this.url = url;
    }

    public String getImage()
    {
	return image;
    }

    public void setImage(String image)
    {
	this.image = image;
    }

    /**
     * @return the shareDescription
     */
    public String getShareDescription()
    {
        return shareDescription;
    }

    /**
     * @param shareDescription the shareDescription to set
     */
    public void setShareDescription(String shareDescription)
    {
        this.shareDescription = shareDescription;
    }
}

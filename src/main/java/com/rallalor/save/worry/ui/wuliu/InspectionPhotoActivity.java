package com.rallalor.save.worry.ui.wuliu;

import android.widget.GridView;

import java.util.List;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.ui.adapter.PhotoGridAdapter;

import roboguice.inject.InjectView;

public class InspectionPhotoActivity extends ActivityHelper
{
	/**
	 * Must be set before initListeners runs. When it is null or empty, the grid gets no adapter and
	 * stays blank.
	 */
	public List<String> photoUrls;
	@InjectView(R.id.activity_inspection_photo_grid_photo)
	private GridView photoGrid;
	
	@Override
	protected void prepare()
	{
		super.prepare();
		setContentLayout(R.layout.activity_inspection_photo);
	}

	@Override
	protected void initViews()
	{
		super.initViews();
	}

	@Override
	protected void initListeners()
	{
		super.initListeners();
		header.setTitle("查看验车图片");
		// The adapter is built only when there is at least one URL.
		if(photoUrls != null && photoUrls.size() > 0)
		{
			PhotoGridAdapter adapter = new PhotoGridAdapter(activity, photoUrls, false);
			photoGrid.setAdapter(adapter);
		}
		
	}
	
}

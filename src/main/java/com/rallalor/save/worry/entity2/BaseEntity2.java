/*
 * Abstract base for serializable entities. When the JSON constructor gets a non-null object, it
 * passes it to the subclass's toEntity, which runs before the subclass's own field initializers.
 * toMap returns an empty map unless a subclass overrides it.
 */
package com.rallalor.save.worry.entity2;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseEntity2 implements Serializable
{

	private static final long serialVersionUID = 3899440187520022552L;

	public abstract BaseEntity2 toEntity(JSONObject json);
	
	public BaseEntity2(JSONObject json)
	{
		if (json != null)
			toEntity(json);
	}
	
	public BaseEntity2()
	{
		
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		return map;
	}

}

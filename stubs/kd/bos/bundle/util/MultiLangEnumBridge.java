package kd.bos.bundle.util;

import kd.bos.bundle.BosRes;

/**
 * Stand-in for the platform's resource lookup: a text that is localized when it is read, through
 * its resource ID in the bundle of its system type.
 */
public class MultiLangEnumBridge {

	private final String description;
	private final String resourceID;
	private final String systemType;

	public MultiLangEnumBridge(String description) {
		this(description, null, null);
	}

	public MultiLangEnumBridge(String description, String resourceID, String systemType) {
		this.description = description;
		this.resourceID = resourceID;
		this.systemType = systemType;
	}

	/**
	 * Gives the description as it is when there is no resource ID, else its localized text.
	 */
	public String loadKDString() {
		return resourceID == null ? description : BosRes.get(systemType, resourceID, description);
	}
}

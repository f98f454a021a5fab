/*
 * Tracks the muxer's output file path, building baseDir + fileName and reporting whether the
 * configured name differs, ignoring case, from the last one built.
 */
package com.cytalin.camerasdk.mediarecord;

import app.promo.XorStrings;

import java.io.File;

public class OutputPathManager {

	public String baseDir;
	public String fileName;
	public String lastFileName = XorStrings.decrypt("");
	public String currentPath;	
	
	public OutputPathManager(String baseDir, String fileName){		
		this.baseDir = baseDir; 
		this.fileName = fileName;
	}

	/**
	 * Joins with no separator, so baseDir must end with its own separator; missing parent
	 * directories are created.
	 */
	private String buildPath(String fileName){
		lastFileName = fileName;
		String filePath = baseDir+fileName;
		File fileDir = (new File(filePath)).getParentFile();
		if(!fileDir.exists()){fileDir.mkdirs();}
		return filePath;
	}
	
	public boolean updatePath(){
		return updatePathIfChanged(false);
	}
	
	public boolean updatePathIfChanged(boolean force){
		String fileName = this.fileName;
		if(!lastFileName.equalsIgnoreCase(fileName) || force) {
			currentPath = buildPath(fileName);
			return true;
		}
		return false;
	}
	
	public String getPath(){return currentPath;}
	
}

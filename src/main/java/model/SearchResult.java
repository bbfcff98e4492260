package model;

import java.util.ArrayList;

import app.home.model.ImageInfo;

/**
 * One work-experience record of a resume, with its picture and links.
 */
public final class SearchResult {

    public String id = "";
    public String title = "";
    public String name = "";
    public String employer = "";
    public String taskmaster = "";
    public String description = "";
    public String fromDate = "";
    public String toDate = "";
    public String from = "";
    public String to = "";
    public ImageInfo image = new ImageInfo();
    public ArrayList<String> links = new ArrayList<>();
}

/*
 * Pairs a question's content with its answer; both are empty strings by default.
 */
package com.veltevan.datingtreasure.app.db.model.detail;

public class QuestionModel {

	public String content = "";
	public String answer = "";

	public QuestionModel() {
	}

	public QuestionModel(String content, String answer) {
		super();
		this.content = content;
		this.answer = answer;
	}

}

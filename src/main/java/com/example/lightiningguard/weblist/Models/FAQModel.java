/*
 * Holds a question, its answer and an id as strings; with no constructor each starts null until
 * its setter runs, and each getter returns whatever was last set.
 */
package com.example.lightiningguard.weblist.Models;

public class FAQModel {
    String faqQuestion,faqAnswer,id;

    public String getFaqAnswer() {
        return faqAnswer;
    }

    public String getFaqQuestion() {
        return faqQuestion;
    }

    public String getId() {
        return id;
    }

    public void setFaqAnswer(String faqAnswer) {
        this.faqAnswer = faqAnswer;
    }

    public void setFaqQuestion(String faqQuestion) {
        this.faqQuestion = faqQuestion;
    }

    public void setId(String id) {
        this.id = id;
    }
}

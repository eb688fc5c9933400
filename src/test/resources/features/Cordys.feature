Feature: Cordys endorsement requests

  Scenario: An initiator raises an endorsement request and an approver approves it
    Given Read the input data for the "CORDYS" Application to verify "Cordys"
      | TestData | TC_CORDYS_01 |
    And Login into cordys application as "initiator"
    And Select Endorsement Request
    And Search by policy number
    And Enter Endorsement Type
    And Save the cordys Reference number
    And Submit for Approval
    And Login into cordys application as "approver"
    And Search by cordys reference number
    And Approve the Endorsement
